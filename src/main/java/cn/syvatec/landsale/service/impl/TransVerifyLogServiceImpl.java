/*
 * Records and lists qualification review entries as TransVerifyLog rows through the inherited
 * HibernateRepo helpers.
 */
package cn.syvatec.landsale.service.impl;

import cn.syvatec.egovplat.core.data.Page;
import cn.syvatec.egovplat.core.data.Pageable;
import cn.syvatec.egovplat.core.support.hibernate.HibernateRepo;
import cn.syvatec.landsale.model.TransVerifyLog;
import cn.syvatec.landsale.service.TransVerifyLogService;

import java.util.List;

import com.google.common.collect.Lists;
import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 资格审核日志
 */
@Service
public class TransVerifyLogServiceImpl extends HibernateRepo<TransVerifyLog, String> implements TransVerifyLogService {

    @Override
    @Transactional(readOnly = true)
    public Page<TransVerifyLog> findTransVerifyLog(String userInfoId, Pageable pageable) {
        List<Criterion> criterionList = Lists.newArrayList();
        // A blank userInfoId adds no filter, so the page then covers the logs of every record.
        if (StringUtils.isNotBlank(userInfoId)) {
            criterionList.add(Restrictions.eq("userInfoId", userInfoId));
        }
        // Newest createAt first; saveLog does not fill createAt, so its value comes from the
        // caller.
        return find(criteria(criterionList).addOrder(Order.desc("createAt")), pageable);
    }

    /**
     * 记录一次审核，status 为审核结果（2 通过，3 不通过）
     */
    @Override
    @Transactional
    public void saveLog(TransVerifyLog transVerifyLog, String status) {
        // The status argument replaces the object's status before the inherited save runs, and the
        // entity's sort-uuid generator supplies the id.
        transVerifyLog.setStatus(status);
        save(transVerifyLog);
    }
}
