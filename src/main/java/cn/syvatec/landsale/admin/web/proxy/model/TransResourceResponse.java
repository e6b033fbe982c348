/*
 * Carries a list of TransResource beside the result flag and message inherited from Response. The
 * two-argument constructor fills only those inherited fields, so the list stays null, not empty,
 * until set.
 */
package cn.syvatec.landsale.admin.web.proxy.model;

import cn.syvatec.landsale.model.TransResource;

import java.util.List;

public class TransResourceResponse extends Response {

    private List<TransResource> transResourceList;

    public TransResourceResponse() {
    }

    public TransResourceResponse(boolean result, String msg) {
        setResult(result);
        setMsg(msg);
    }

    public List<TransResource> getTransResourceList() {
        return transResourceList;
    }

    public void setTransResourceList(List<TransResource> transResourceList) {
        this.transResourceList = transResourceList;
    }
}
