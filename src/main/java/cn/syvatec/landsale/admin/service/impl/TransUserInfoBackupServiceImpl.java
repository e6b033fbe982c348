/*
 * Stores a backup copy of a user's info record, fetched by user id, with delete and save-or-update
 * passed straight to the Hibernate base repository inside a transaction.
 */
package cn.syvatec.landsale.admin.service.impl;

import cn.syvatec.egovplat.core.support.hibernate.HibernateRepo;
import cn.syvatec.landsale.model.TransUserInfoBackup;
import cn.syvatec.landsale.service.TransUserInfoBackupService;

import java.util.List;

import org.hibernate.Query;
import org.springframework.transaction.annotation.Transactional;

public class TransUserInfoBackupServiceImpl extends HibernateRepo<TransUserInfoBackup, String> implements TransUserInfoBackupService {

	@Override
	@Transactional
	public TransUserInfoBackup getUserInfoBackupByUserId(String userId) {
		Query query = hql("from TransUserInfoBackup t where t.userId=?");
		query.setString(0, userId);
		List<TransUserInfoBackup> queryResult = query.list();

		// When several backups share the user id, the first row the query returns is used; no
		// match yields null.
		if (queryResult != null && queryResult.size() > 0) {
			return queryResult.get(0);
		}

		return null;
	}

	@Override
	@Transactional
	public void del(String id) {
		super.del(id);
	}

	@Override
	@Transactional
	public void saveBackup(TransUserInfoBackup transUserInfoBackup) {
		super.saveOrUpdate(transUserInfoBackup);
	}

}
