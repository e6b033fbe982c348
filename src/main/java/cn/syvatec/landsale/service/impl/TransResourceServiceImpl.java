/*
 * Hibernate-backed access to land resources: a row count by type and optional step, lookup by id,
 * and a save that keeps the resourceId supplied by the caller.
 */
package cn.syvatec.landsale.service.impl;

import cn.syvatec.egovplat.core.support.hibernate.HibernateRepo;
import cn.syvatec.landsale.model.TransResource;
import cn.syvatec.landsale.service.TransResourceService;

import java.util.List;

import com.google.common.collect.Lists;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 地块
 */
@Service
public class TransResourceServiceImpl extends HibernateRepo<TransResource, String> implements TransResourceService {

    /**
     * 某类地块（dkType）在某步骤的数量；step 为 null 时统计全部步骤
     */
    @Override
    @Transactional(readOnly = true)
    public Long countByResourcesStep(Integer step, String dkType) {
        List<Criterion> criterionList = Lists.newArrayList();
        // dkType is always a filter, even when null, so this never counts across all types.
        criterionList.add(Restrictions.eq("dkType", dkType));
        if (step != null) {
            criterionList.add(Restrictions.eq("step", step));
        }
        // The rowCount projection makes uniqueResult a single Long, which is 0 when no rows match.
        return (Long) criteria(criterionList).setProjection(Projections.rowCount()).uniqueResult();
    }

    @Override
    @Transactional(readOnly = true)
    public TransResource getTransResource(String resourceId) {
        return get(resourceId);
    }

    /**
     * 保留给定的 resourceId：库中没有时新增，已有时更新
     */
    @Override
    @Transactional
    public void saveTransResource(TransResource transResource) {
        // The get decides the path: an id not yet stored is inserted with save, keeping the given
        // resourceId. For an existing row, get has already loaded an instance into the session, so
        // merge copies the new state onto it rather than attaching a second object with the same
        // id, which the session would reject.
        if (get(transResource.getResourceId()) == null) {
            save(transResource);
        } else {
            getSession().merge(transResource);
        }
    }
}
