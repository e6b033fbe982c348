/*
 * Stores and reads bid offers through the inherited HibernateRepo helpers; each method runs in its
 * own Spring transaction, and the two lookups run read-only.
 */
package cn.syvatec.landsale.service.impl;

import cn.syvatec.egovplat.core.support.hibernate.HibernateRepo;
import cn.syvatec.landsale.model.TransResourceOffer;
import cn.syvatec.landsale.service.TransResourceOfferService;

import java.util.List;

import com.google.common.collect.Lists;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 竞买报价
 */
@Service
public class TransResourceOfferServiceImpl extends HibernateRepo<TransResourceOffer, String> implements TransResourceOfferService {

    @Override
    @Transactional(readOnly = true)
    public TransResourceOffer getTransResourceOffer(String offerId) {
        return get(offerId);
    }

    /**
     * 地块某状态的报价，按报价先后（offerId 顺序）；userId 为 null 时不限用户
     */
    @Override
    @Transactional(readOnly = true)
    public List<TransResourceOffer> getOfferListByCondition(String resourceId, String status, String userId) {
        List<Criterion> criterionList = Lists.newArrayList();
        // resourceId and status are always filtered, even when null, while userId is added only
        // when it is non-null; an empty-string userId still filters.
        criterionList.add(Restrictions.eq("resourceId", resourceId));
        criterionList.add(Restrictions.eq("status", status));
        if (userId != null) {
            criterionList.add(Restrictions.eq("userId", userId));
        }
        // The list is not paged, so every matching offer is loaded, sorted by offerId ascending.
        return list(criteria(criterionList).addOrder(Order.asc("offerId")));
    }

    @Override
    @Transactional
    public void addTransResourceOffer(TransResourceOffer transResourceOffer) {
        // saveOrUpdate chooses between insert and update, so an offer that is already persistent
        // is updated here.
        saveOrUpdate(transResourceOffer);
    }
}
