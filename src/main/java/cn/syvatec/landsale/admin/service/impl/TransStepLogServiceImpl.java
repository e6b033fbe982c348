/*
 * Reads and writes the step log of a resource through the Hibernate base repository. Logs are
 * listed newest first by creation time, and the service can find the entry logged just before a
 * given one. getBeforeStep builds on getByResourceId and depends on its descending order.
 */
package cn.syvatec.landsale.admin.service.impl;

import cn.syvatec.egovplat.core.support.hibernate.HibernateRepo;
import cn.syvatec.landsale.model.TransStepLog;
import cn.syvatec.landsale.service.TransStepLogService;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.hibernate.Criteria;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TransStepLogServiceImpl extends HibernateRepo<TransStepLog, String> implements TransStepLogService{

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void saveTransStepLog(TransStepLog transStepLog) {
		save(transStepLog);

	}

	@Transactional(readOnly = true)
	public List<TransStepLog> getByResourceId(String resourceId) {
		List<Criterion> criterionList = Lists.newArrayList();
        criterionList.add(Restrictions.eq("resourceId", resourceId));
        Criteria criteria=criteria(criterionList);
        criteria.addOrder(Order.desc("createTime"));
		return list(criteria);
	}

	@Override
	@Transactional(readOnly = true)
	public List<TransStepLog> getByResourceIdAndStep(String resourceId, Integer step) {
		List<Criterion> criterionList = Lists.newArrayList();
        criterionList.add(Restrictions.eq("resourceId", resourceId));
        // A null step leaves this filter out, so every log of the resource is returned.
        if (step!=null) {
        	criterionList.add(Restrictions.eq("stepVal", step));
		}
        Criteria criteria=criteria(criterionList);
        criteria.addOrder(Order.desc("createTime"));
		return list(criteria);
	}

	@Transactional(readOnly = true)
	public TransStepLog getBeforeStep(String stepId) {
		TransStepLog transStepLogTemp=null;
		TransStepLog transStepLog=get(stepId);
		List<TransStepLog> transStepLogs=getByResourceId(transStepLog.getResourceId());
		if(CollectionUtils.isNotEmpty(transStepLogs)){
			// Walks the newest-first list from its oldest end, keeping the last entry seen. With
			// logs [C, B, A] and stepId B, A is kept and then returned. The oldest step yields
			// null, and an id not in the list yields the newest entry.
			for (int i = transStepLogs.size()-1; i >= 0; i--) {
				TransStepLog stepLog=transStepLogs.get(i);
				if(stepId.equals(stepLog.getStepId())){
					return transStepLogTemp;
				}
				transStepLogTemp=stepLog;
			}
		}
		return transStepLogTemp;
	}

}
