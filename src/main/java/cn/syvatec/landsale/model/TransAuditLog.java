package cn.syvatec.landsale.model;

import java.io.Serializable;

/**
 * 审核日志
 */
public class TransAuditLog implements Serializable {
}
