/*
 * Writes step log entries for land resources and reads the entries for one resource at one step.
 */
package cn.syvatec.landsale.service;

import cn.syvatec.landsale.model.TransStepLog;

import java.util.List;

/**
 * 地块步骤日志
 */
public interface TransStepLogService {
    void saveTransStepLog(TransStepLog transStepLog);

    List<TransStepLog> getByResourceIdAndStep(String resourceId, Integer step);
}
