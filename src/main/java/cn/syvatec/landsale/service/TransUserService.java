/*
 * Users: fetch by id or by user name, and save new or changed users.
 */
package cn.syvatec.landsale.service;

import cn.syvatec.landsale.model.TransUser;

/**
 * 用户
 */
public interface TransUserService {
    TransUser getTransUser(String userId);

    TransUser getTransUserByUserName(String userName);

    void saveTransUser(TransUser transUser);
}
