/*
 * Hibernate-backed TransCrgg lookup that inherits generic persistence from HibernateRepo with
 * String ids; getTransCrgg runs in a read-only transaction and delegates to the inherited get.
 */
package cn.syvatec.landsale.service.impl;

import cn.syvatec.egovplat.core.support.hibernate.HibernateRepo;
import cn.syvatec.landsale.model.TransCrgg;
import cn.syvatec.landsale.service.TransCrggService;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 出让公告
 */
@Service
public class TransCrggServiceImpl extends HibernateRepo<TransCrgg, String> implements TransCrggService {

    @Override
    @Transactional(readOnly = true)
    public TransCrgg getTransCrgg(String ggId) {
        return get(ggId);
    }
}
