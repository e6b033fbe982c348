/*
 * Declares audit-log access: fetching one entry by id, paging entries by time range and warn flag,
 * clearing a time range, and saving an entry.
 */
package cn.syvatec.landsale.admin.service;

import cn.syvatec.egovplat.core.data.Page;
import cn.syvatec.egovplat.core.data.Pageable;
import cn.syvatec.landsale.model.TransAuditLog;

import java.util.Date;

public interface AuditLogService {

	/** 查询单个审核日志
	 */
	public TransAuditLog getTransAuditLog(String id);

	/** 查找多个审核日志
	 */
	public Page<TransAuditLog> findTransAuditLogs(Date startTime, Date endTime,
			Integer warn, Pageable pageable);

	/** 清除审核日志
	 */
	public void clearAuditLogs(Date startTime,Date endTime);

	/**
	 * Stores one audit log entry.
	 */
	public void saveAuditLog(TransAuditLog log);

	
}
