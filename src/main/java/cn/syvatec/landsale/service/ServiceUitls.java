/*
 * Declares one service operation that reports the server time as text.
 */
package cn.syvatec.landsale.service;

public interface ServiceUitls {
    public String getServerTime();
}
