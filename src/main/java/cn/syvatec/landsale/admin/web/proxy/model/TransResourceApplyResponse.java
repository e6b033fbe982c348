/*
 * Carries one TransResourceApply beside the result flag and message inherited from Response. The
 * two-argument constructor fills only those inherited fields, so the apply record stays null until
 * its setter is called.
 */
package cn.syvatec.landsale.admin.web.proxy.model;

import cn.syvatec.landsale.model.TransResourceApply;

public class TransResourceApplyResponse extends Response {
    private TransResourceApply transResourceApply;

    public TransResourceApplyResponse() {
    }

    public TransResourceApplyResponse(boolean result, String msg) {
        setResult(result);
        setMsg(msg);
    }

    public TransResourceApply getTransResourceApply() {
        return transResourceApply;
    }

    public void setTransResourceApply(TransResourceApply transResourceApply) {
        this.transResourceApply = transResourceApply;
    }
}
