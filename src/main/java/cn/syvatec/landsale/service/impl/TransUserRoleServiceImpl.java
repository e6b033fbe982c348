/*
 * Reads user-role rows through the inherited listEq, inside a read-only transaction.
 */
package cn.syvatec.landsale.service.impl;

import cn.syvatec.egovplat.core.support.hibernate.HibernateRepo;
import cn.syvatec.landsale.model.TransUserRole;
import cn.syvatec.landsale.service.TransUserRoleService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 用户角色
 */
@Service
public class TransUserRoleServiceImpl extends HibernateRepo<TransUserRole, String> implements TransUserRoleService {

    @Override
    @Transactional(readOnly = true)
    public List<TransUserRole> findTransUserRoleByUserId(String userId) {
        // Returns every role row for the user, unordered; SecUtil.isPermitted passes the logged-in
        // user's id here.
        return listEq("userId", userId);
    }
}
