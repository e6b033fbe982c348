/*
 * Lists the bidder contact records that belong to one user id.
 */
package cn.syvatec.landsale.service;

import cn.syvatec.landsale.model.TransUserApplyInfo;

import java.util.List;

/**
 * 竞买人联系信息
 */
public interface TransUserApplyInfoService {
    List<TransUserApplyInfo> getTransUserApplyInfoByUser(String userId);
}
