/*
 * Holds the message text that marks a successful proxy reply.
 */
package cn.syvatec.landsale.admin.web.proxy;

public final class Constants {
    /**
     * 代理返回成功
     */
    public static final String PROXY_SUCCESS_MSG = "成功";
}
