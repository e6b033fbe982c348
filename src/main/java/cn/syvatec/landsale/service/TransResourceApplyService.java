package cn.syvatec.landsale.service;

/**
 * 竞买申请
 */
public interface TransResourceApplyService {
}
