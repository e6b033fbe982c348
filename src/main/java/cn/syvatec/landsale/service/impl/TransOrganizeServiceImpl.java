/*
 * Persists organizations and the region codes each one covers; the codes are kept in separate
 * TransOrganizeRegion rows joined by organizeId. A search combines an optional name match with an
 * optional subquery over those rows. A save writes the organization first, then deletes all of its
 * region rows and inserts one row per given code. A delete removes the region rows before the
 * organization. Each write method runs in one Spring transaction, so an unchecked failure rolls
 * back both the organization and its regions.
 */
package cn.syvatec.landsale.service.impl;

import cn.syvatec.egovplat.core.data.Page;
import cn.syvatec.egovplat.core.data.Pageable;
import cn.syvatec.egovplat.core.support.hibernate.HibernateRepo;
import cn.syvatec.landsale.model.ResponseMessage;
import cn.syvatec.landsale.model.TransOrganize;
import cn.syvatec.landsale.model.TransOrganizeRegion;
import cn.syvatec.landsale.service.TransOrganizeService;

import java.util.List;

import com.google.common.collect.Lists;
import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.Subqueries;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 组织
 */
@Service
public class TransOrganizeServiceImpl extends HibernateRepo<TransOrganize, String> implements TransOrganizeService {

    /**
     * 组织名称包含 organizeName；regionCodes（逗号分隔）给出时只查所辖行政区在其中的组织
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TransOrganize> findTransOrganizePage(String organizeName, String regionCodes, Pageable pageable) {
        // A blank filter adds no criterion, so with both filters blank the page covers every
        // organization.
        List<Criterion> criterionList = Lists.newArrayList();
        if (StringUtils.isNotBlank(organizeName)) {
            criterionList.add(Restrictions.like("organizeName", organizeName, MatchMode.ANYWHERE));
        }
        if (StringUtils.isNotBlank(regionCodes)) {
            // The codes are split on commas without trimming, so "a, b" searches for "a" and " b".
            // The subquery keeps organizations that have at least one matching region row, and the
            // outer query is on TransOrganize, so an organization that covers several of the codes
            // still appears only once.
            criterionList.add(Subqueries.propertyIn("organizeId", DetachedCriteria.forClass(TransOrganizeRegion.class)
                    .add(Restrictions.in("regionCode", (Object[]) regionCodes.split(",")))
                    .setProjection(Projections.property("organizeId"))));
        }
        // The name ordering is applied before find pages the results, so the pages follow name
        // order.
        return find(criteria(criterionList).addOrder(Order.asc("organizeName")), pageable);
    }

    /**
     * 保存组织，并以 regionCodes（逗号分隔）替换其所辖行政区
     */
    @Override
    @Transactional
    public ResponseMessage<TransOrganize> saveTransOrganize(TransOrganize transOrganize, String regionCodes) {
        // Saving comes first so that any id assigned during saveOrUpdate is already in place when
        // the region rows copy getOrganizeId().
        saveOrUpdate(transOrganize);
        // All existing region rows are removed on every save, so the new list fully replaces the
        // old one.
        deleteRegions(transOrganize.getOrganizeId());
        // defaultString turns null into "", which splits to no elements, so null or empty input
        // leaves the organization with no regions. StringUtils.split also skips empty tokens, so
        // "a,,b" writes two rows.
        for (String regionCode : StringUtils.split(StringUtils.defaultString(regionCodes), ",")) {
            TransOrganizeRegion transOrganizeRegion = new TransOrganizeRegion();
            transOrganizeRegion.setOrganizeId(transOrganize.getOrganizeId());
            // Codes are trimmed, so "a, b" stores "a" and "b"; duplicates are kept, so "a,a"
            // inserts two rows.
            transOrganizeRegion.setRegionCode(regionCode.trim());
            getSession().save(transOrganizeRegion);
        }
        ResponseMessage<TransOrganize> responseMessage = new ResponseMessage<TransOrganize>(true, "保存成功！");
        responseMessage.setData(transOrganize);
        return responseMessage;
    }

    @Override
    @Transactional(readOnly = true)
    public TransOrganize getTransOrganizeById(String organizeId) {
        return get(organizeId);
    }

    @Override
    @Transactional
    public ResponseMessage<TransOrganize> deleteTransOrganize(TransOrganize transOrganize) {
        // The region rows go first so that no link row is left pointing at a removed organization;
        // only the organizeId of the passed object is used.
        deleteRegions(transOrganize.getOrganizeId());
        del(transOrganize.getOrganizeId());
        return new ResponseMessage<TransOrganize>(true, "删除成功！");
    }

    private void deleteRegions(String organizeId) {
        // A bulk HQL delete acts directly on the database: it does not cascade and does not update
        // TransOrganizeRegion objects already loaded in this session.
        hql("delete from TransOrganizeRegion t where t.organizeId=?").setString(0, organizeId).executeUpdate();
    }
}
