/*
 * Carries one TransResourceInfo beside the result flag and message inherited from Response. The
 * two-argument constructor fills only those inherited fields, so the info record stays null until
 * its setter is called.
 */
package cn.syvatec.landsale.admin.web.proxy.model;

import cn.syvatec.landsale.model.TransResourceInfo;

public class TransResourceInfoResponse extends Response {

    private TransResourceInfo transResourceInfo;

    public TransResourceInfoResponse() {
    }

    public TransResourceInfoResponse(boolean result, String msg) {
        setResult(result);
        setMsg(msg);
    }

    public TransResourceInfo getTransResourceInfo() {
        return transResourceInfo;
    }

    public void setTransResourceInfo(TransResourceInfo transResourceInfo) {
        this.transResourceInfo = transResourceInfo;
    }
}
