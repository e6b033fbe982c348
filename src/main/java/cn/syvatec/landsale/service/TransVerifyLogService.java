/*
 * Qualification review log: a paged listing for one qualification record, and saving an entry
 * together with its result status.
 */
package cn.syvatec.landsale.service;

import cn.syvatec.egovplat.core.data.Page;
import cn.syvatec.egovplat.core.data.Pageable;
import cn.syvatec.landsale.model.TransVerifyLog;

/**
 * 资格审核日志
 */
public interface TransVerifyLogService {
    Page<TransVerifyLog> findTransVerifyLog(String userInfoId, Pageable pageable);

    void saveLog(TransVerifyLog transVerifyLog, String status);
}
