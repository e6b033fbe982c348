/*
 * Reads organization-region link rows through the inherited HibernateRepo helpers, inside a
 * read-only transaction.
 */
package cn.syvatec.landsale.service.impl;

import cn.syvatec.egovplat.core.support.hibernate.HibernateRepo;
import cn.syvatec.landsale.model.TransOrganizeRegion;
import cn.syvatec.landsale.service.TransOrganizeRegionService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 组织所辖行政区：为 null 的条件不过滤
 */
@Service
public class TransOrganizeRegionServiceImpl extends HibernateRepo<TransOrganizeRegion, String> implements TransOrganizeRegionService {

    @Override
    @Transactional(readOnly = true)
    public List<TransOrganizeRegion> findTransOrganizeRegionByOrganizeOrRegion(String organizeId, String regionCode) {
        // The property names organizeId and regionCode must match the mapped fields that
        // TransOrganizeServiceImpl writes when it saves an organization's regions.
        return listEq("organizeId", organizeId, "regionCode", regionCode);
    }
}
