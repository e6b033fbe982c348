/*
 * Lists role-to-organization links filtered by role id, by organization id, or by both.
 */
package cn.syvatec.landsale.service;

import cn.syvatec.landsale.model.TransRoleOrganize;

import java.util.List;

/**
 * 角色所属组织
 */
public interface TransRoleOrganizeService {
    List<TransRoleOrganize> findTransRoleOrganizeByRoleIdOrOrganizeId(String roleId, String organizeId);
}
