package cn.syvatec.landsale.model;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 审核通过的用户资格信息备份
 */
@Entity
@Table(name = "trans_user_info_backup")
public class TransUserInfoBackup extends TransUserInfoBase {
}
