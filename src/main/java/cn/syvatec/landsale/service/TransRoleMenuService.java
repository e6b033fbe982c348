/*
 * Lists the menu entries granted to one role; SecUtil.isPermitted relies on this.
 */
package cn.syvatec.landsale.service;

import cn.syvatec.landsale.model.TransRoleMenu;

import java.util.List;

/**
 * 角色菜单
 */
public interface TransRoleMenuService {
    List<TransRoleMenu> findTransRoleMenuByRoleId(String roleId);
}
