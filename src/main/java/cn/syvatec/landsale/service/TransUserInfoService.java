/*
 * User qualification records: paged search by user name, type and status; lookup by user id or by
 * record id; a status change that carries a reason; and an update that takes the record together
 * with a TransUser.
 */
package cn.syvatec.landsale.service;

import cn.syvatec.egovplat.core.data.Page;
import cn.syvatec.egovplat.core.data.Pageable;
import cn.syvatec.landsale.model.TransUser;
import cn.syvatec.landsale.model.TransUserInfo;

/**
 * 用户资格信息
 */
public interface TransUserInfoService {
    Page<TransUserInfo> findTransUserInfo(String userName, String type, String status, Pageable request);

    TransUserInfo getUserInfoByUserId(String userId);

    TransUserInfo getUserInfoById(String userInfoId);

    void updateUserInfoStatus(String userInfoId, String status, String reason);

    TransUserInfo updateTransUserInfo(TransUserInfo transUserInfo, TransUser transUser);
}
