/*
 * Region lookup built on HibernateRepo; one bean serves both RegionService and TransRegionService,
 * which declares no methods.
 */
package cn.syvatec.landsale.service.impl;

import cn.syvatec.egovplat.core.support.hibernate.HibernateRepo;
import cn.syvatec.landsale.model.TransRegion;
import cn.syvatec.landsale.service.RegionService;
import cn.syvatec.landsale.service.TransRegionService;

import java.util.Collections;
import java.util.List;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 行政区
 */
@Service
public class TransRegionServiceImpl extends HibernateRepo<TransRegion, String> implements RegionService, TransRegionService {

    @Override
    @Transactional(readOnly = true)
    public List<TransRegion> findAllRegions() {
        // The empty criterion list adds no filter, so every region comes back, sorted by
        // regionCode ascending.
        return list(criteria(Collections.<Criterion>emptyList()).addOrder(Order.asc("regionCode")));
    }
}
