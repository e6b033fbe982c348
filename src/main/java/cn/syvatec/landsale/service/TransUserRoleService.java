/*
 * Lists the role assignments of one user; SecUtil.isPermitted walks through them.
 */
package cn.syvatec.landsale.service;

import cn.syvatec.landsale.model.TransUserRole;

import java.util.List;

/**
 * 用户角色
 */
public interface TransUserRoleService {
    List<TransUserRole> findTransUserRoleByUserId(String userId);
}
