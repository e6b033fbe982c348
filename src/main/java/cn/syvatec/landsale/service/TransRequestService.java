/*
 * Transfer-in and transfer-out requests: a paged search over six filters, any of which may be left
 * out, lookup by id, a save that returns the persisted object, and bulk delete by a list of ids.
 */
package cn.syvatec.landsale.service;

import cn.syvatec.egovplat.core.data.Page;
import cn.syvatec.egovplat.core.data.Pageable;
import cn.syvatec.landsale.model.TransRequest;

import java.util.List;

/**
 * 转入转出申请
 */
public interface TransRequestService {
    Page<TransRequest> findRequestByCondition(String xmMc, String zbType, String userId, Integer status, Integer gsStatus, String userName, Pageable pageable);

    TransRequest getTransRequest(String requestId);

    TransRequest saveTransRequest(TransRequest transRequest);

    void deleteTransRequest(List<String> requestIds);
}
