/*
 * Carries the success flag and message of a proxy reply; callers either fill both through the
 * setters or call setSuccess, which sets true together with the shared success text from the proxy
 * Constants.
 */
package cn.syvatec.landsale.admin.web.proxy.model;

import cn.syvatec.landsale.admin.web.proxy.Constants;

/**
 * 代理接口返回的基础结构：是否成功与提示信息
 */
public class Response {

    private boolean result;
    private String msg;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * 置为成功返回
     */
    public void setSuccess() {
        this.result = true;
        this.msg = Constants.PROXY_SUCCESS_MSG;
    }
}
