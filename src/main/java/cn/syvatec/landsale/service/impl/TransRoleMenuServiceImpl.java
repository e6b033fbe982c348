/*
 * Reads a role's menu rows through the inherited listEq, inside a read-only transaction.
 */
package cn.syvatec.landsale.service.impl;

import cn.syvatec.egovplat.core.support.hibernate.HibernateRepo;
import cn.syvatec.landsale.model.TransRoleMenu;
import cn.syvatec.landsale.service.TransRoleMenuService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 角色菜单
 */
@Service
public class TransRoleMenuServiceImpl extends HibernateRepo<TransRoleMenu, String> implements TransRoleMenuService {

    @Override
    @Transactional(readOnly = true)
    public List<TransRoleMenu> findTransRoleMenuByRoleId(String roleId) {
        // SecUtil.isPermitted calls this once for each role of the user, so one permission check
        // costs one query per role.
        return listEq("roleId", roleId);
    }
}
