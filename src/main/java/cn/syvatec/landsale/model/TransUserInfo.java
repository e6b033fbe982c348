package cn.syvatec.landsale.model;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 用户资格信息
 */
@Entity
@Table(name = "trans_user_info")
public class TransUserInfo extends TransUserInfoBase {
}
