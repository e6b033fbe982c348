/*
 * User persistence built on HibernateRepo: lookup by id, lookup by user name through HQL, and
 * saveOrUpdate for writes, each in its own Spring transaction.
 */
package cn.syvatec.landsale.service.impl;

import cn.syvatec.egovplat.core.support.hibernate.HibernateRepo;
import cn.syvatec.landsale.model.TransUser;
import cn.syvatec.landsale.service.TransUserService;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 用户
 */
@Service
public class TransUserServiceImpl extends HibernateRepo<TransUser, String> implements TransUserService {

    @Override
    @Transactional(readOnly = true)
    public TransUser getTransUser(String userId) {
        return get(userId);
    }

    @Override
    @Transactional(readOnly = true)
    public TransUser getTransUserByUserName(String userName) {
        // The user name is bound as positional parameter 0 rather than concatenated into the HQL
        // text.
        Query query = hql("from TransUser t where t.userName=?");
        query.setString(0, userName);
        List<TransUser> queryResult = query.list();
        // A name with no match gives null. When several users share a name, the first row is
        // returned, and the query has no ordering that decides which one that is.
        return queryResult.isEmpty() ? null : queryResult.get(0);
    }

    @Override
    @Transactional
    public void saveTransUser(TransUser transUser) {
        saveOrUpdate(transUser);
    }
}
