/*
 * Reads role-organization link rows through the inherited listEq, inside a read-only transaction.
 */
package cn.syvatec.landsale.service.impl;

import cn.syvatec.egovplat.core.support.hibernate.HibernateRepo;
import cn.syvatec.landsale.model.TransRoleOrganize;
import cn.syvatec.landsale.service.TransRoleOrganizeService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 角色所属组织：为 null 的条件不过滤
 */
@Service
public class TransRoleOrganizeServiceImpl extends HibernateRepo<TransRoleOrganize, String> implements TransRoleOrganizeService {

    @Override
    @Transactional(readOnly = true)
    public List<TransRoleOrganize> findTransRoleOrganizeByRoleIdOrOrganizeId(String roleId, String organizeId) {
        // Argument order matters: the first value filters roleId and the second filters
        // organizeId, so swapping them queries the wrong columns.
        return listEq("roleId", roleId, "organizeId", organizeId);
    }
}
