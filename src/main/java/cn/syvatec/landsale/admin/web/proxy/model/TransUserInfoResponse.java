/*
 * Carries one TransUser beside the result flag and message inherited from Response. The
 * two-argument constructor leaves the user null until its setter is called.
 */
package cn.syvatec.landsale.admin.web.proxy.model;

import cn.syvatec.landsale.model.TransUser;

public class TransUserInfoResponse extends Response {

    private TransUser transUser;

    public TransUserInfoResponse() {
    }

    public TransUserInfoResponse(boolean result, String msg) {
        setResult(result);
        setMsg(msg);
    }

    public TransUser getTransUser() {
        return transUser;
    }

    public void setTransUser(TransUser transUser) {
        this.transUser = transUser;
    }
}
