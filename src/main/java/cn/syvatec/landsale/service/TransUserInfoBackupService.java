/*
 * Backup copies of user qualification info: fetch by user id, delete by id, and save.
 */
package cn.syvatec.landsale.service;

import cn.syvatec.landsale.model.TransUserInfoBackup;

/**
 * 用户资格信息备份
 */
public interface TransUserInfoBackupService {
    TransUserInfoBackup getUserInfoBackupByUserId(String userId);

    void del(String id);

    void saveBackup(TransUserInfoBackup transUserInfoBackup);
}
