/*
 * Hibernate-backed store for transfer requests. The search builds a list of Criteria restrictions
 * from whichever filters are present and passes it to the inherited find together with the
 * Pageable. Saving goes through Session.merge and returns the managed copy. Deletion removes the
 * ids one by one inside a single transaction.
 */
package cn.syvatec.landsale.service.impl;

import cn.syvatec.egovplat.core.data.Page;
import cn.syvatec.egovplat.core.data.Pageable;
import cn.syvatec.egovplat.core.support.hibernate.HibernateRepo;
import cn.syvatec.landsale.model.TransRequest;
import cn.syvatec.landsale.service.TransRequestService;

import java.util.List;

import com.google.common.collect.Lists;
import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 转入转出申请
 */
@Service
public class TransRequestServiceImpl extends HibernateRepo<TransRequest, String> implements TransRequestService {

    /**
     * 项目名称、申请人名称按包含，其余按相等；为空的条件不过滤；新申请在前
     */
    @Override
    @Transactional(readOnly = true)
    public Page<TransRequest> findRequestByCondition(String xmMc, String zbType, String userId, Integer status, Integer gsStatus, String userName, Pageable pageable) {
        // Each filter that is present adds one restriction, and all of them must hold; with none
        // present, every request is paged.
        List<Criterion> criterionList = Lists.newArrayList();
        if (StringUtils.isNotBlank(xmMc)) {
            // MatchMode.ANYWHERE matches the text at any position, so "park" matches the project
            // name "North park lot".
            criterionList.add(Restrictions.like("xmMc", xmMc, MatchMode.ANYWHERE));
        }
        if (StringUtils.isNotBlank(userName)) {
            criterionList.add(Restrictions.like("userName", userName, MatchMode.ANYWHERE));
        }
        if (StringUtils.isNotBlank(zbType)) {
            // zbType and userId must match exactly; a blank string counts as absent, the same as
            // null.
            criterionList.add(Restrictions.eq("zbType", zbType));
        }
        if (StringUtils.isNotBlank(userId)) {
            criterionList.add(Restrictions.eq("userId", userId));
        }
        // The numeric filters are skipped only when null, so 0 is a real value to match.
        if (status != null) {
            criterionList.add(Restrictions.eq("status", status));
        }
        if (gsStatus != null) {
            criterionList.add(Restrictions.eq("gsStatus", gsStatus));
        }
        return find(criteria(criterionList).addOrder(Order.desc("createDate")), pageable);
    }

    @Override
    @Transactional(readOnly = true)
    public TransRequest getTransRequest(String requestId) {
        return get(requestId);
    }

    /**
     * 新增或更新；返回保存后的对象（带 requestId）
     */
    @Override
    @Transactional
    public TransRequest saveTransRequest(TransRequest transRequest) {
        // merge copies the argument's state onto a persistent instance and returns that instance.
        // The argument itself stays unattached, so callers must use the returned object.
        return (TransRequest) getSession().merge(transRequest);
    }

    @Override
    @Transactional
    public void deleteTransRequest(List<String> requestIds) {
        // Every del shares this method's transaction, so an unchecked failure partway through also
        // rolls back the earlier deletes; an empty list deletes nothing.
        for (String requestId : requestIds) {
            del(requestId);
        }
    }
}
