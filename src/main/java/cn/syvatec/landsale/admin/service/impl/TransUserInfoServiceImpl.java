/*
 * Manages users' info records: a paged admin search, lookups by user id or record id, review
 * status changes and edits made by the user. Approving a record (status "2") also rewrites that
 * user's backup record from the approved values through TransUserInfoBackupService. An edit copies
 * either the person fields or the business fields, depending on the submitted type, and nulls out
 * the other set.
 */
package cn.syvatec.landsale.admin.service.impl;

import cn.syvatec.egovplat.core.data.Page;
import cn.syvatec.egovplat.core.data.Pageable;
import cn.syvatec.egovplat.core.support.hibernate.HibernateRepo;
import cn.syvatec.landsale.Constants;
import cn.syvatec.landsale.model.TransUser;
import cn.syvatec.landsale.model.TransUserInfo;
import cn.syvatec.landsale.model.TransUserInfoBackup;
import cn.syvatec.landsale.security.SecUtil;
import cn.syvatec.landsale.service.TransUserInfoBackupService;
import cn.syvatec.landsale.service.TransUserInfoService;

import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;
import org.hibernate.Query;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

public class TransUserInfoServiceImpl extends HibernateRepo<TransUserInfo, String> implements TransUserInfoService {

	@Autowired
	TransUserInfoBackupService transUserInfoBackupService;

	@Override
	@Transactional(readOnly = true)
	public Page<TransUserInfo> findTransUserInfo(String userName, String type, String status, Pageable request) {
		// Each non-blank filter adds one criterion, and the results are paged by the request and
		// sorted newest createAt first.
		List<Criterion> criterionList = Lists.newArrayList();
        if (StringUtils.isNotBlank(userName)) {
            criterionList.add(Restrictions.like("userName", userName, MatchMode.ANYWHERE));
        }
        if (StringUtils.isNotBlank(type)) {
        	// Type code "1" filters to business and "0" to person; any other non-blank value adds
        	// no type filter.
        	if ("1".equals(type)) {
        		criterionList.add(Restrictions.eq("type",Constants.UserInfoType.BUSINESS));
    		}else if ("0".equals(type)) {
    			criterionList.add(Restrictions.eq("type", Constants.UserInfoType.PERSON));
			}
        }
        // Status codes "1", "2" and "3" select submitted, passed and failed, and any other
        // non-blank code adds no status filter. A blank status keeps only records whose status is
        // above WAIT.
        if (StringUtils.isNotBlank(status)) {
        	if ("1".equals(status)) {
        		criterionList.add(Restrictions.eq("status",Constants.UserInfoStatus.SUBMIT));
    		}else if ("2".equals(status)) {
    			criterionList.add(Restrictions.eq("status", Constants.UserInfoStatus.PASS));
    		}else if ("3".equals(status)) {
    			criterionList.add(Restrictions.eq("status", Constants.UserInfoStatus.FAIL));
    		}
        }else{
        	criterionList.add(Restrictions.gt("status", Constants.UserInfoStatus.WAIT));
        }
        return find(criteria(criterionList).addOrder(Order.desc("createAt")), request);
	}

	@Override
	@Transactional(readOnly = true)
	public TransUserInfo getUserInfoByUserId(String userId) {
		Query query = hql("from TransUserInfo t where t.userId=?");
		query.setString(0, userId);
		List<TransUserInfo> queryResult = query.list();

		// Same rule as the backup lookup: the first match wins and no match gives null.
		if (queryResult != null && queryResult.size() > 0) {
			return queryResult.get(0);
		}

		return null;
	}

	@Override
	@Transactional
	public TransUserInfo getUserInfoById(String userInfoId) {
		return get(userInfoId);
	}

	@Override
	@Transactional
	public void updateUserInfoStatus(String userInfoId, String status,String reason) {
		// The record is loaded before branching. The reason is set and saved for every status,
		// even a code that matches none of the three branches and so leaves the status unchanged.
		TransUserInfo transUserInfo  = this.get(userInfoId);
		if ("1".equals(status)) {
			transUserInfo.setStatus(Constants.UserInfoStatus.SUBMIT);
		}else if ("2".equals(status)) {
			transUserInfo.setStatus(Constants.UserInfoStatus.PASS);

			//审核通过后将修改的用户信息更新到数据库中去
			TransUserInfoBackup transUserInfoBackup = transUserInfoBackupService.getUserInfoBackupByUserId(transUserInfo.getUserId());

			// The old backup row is deleted, and then the same object is overwritten with the
			// approved values through PropertyUtils.copyProperties (destination first, source
			// second) and saved again. A copy failure is only printed, so the status change still
			// goes through.
			if(transUserInfoBackup != null){
				transUserInfoBackupService.del(transUserInfoBackup.getUserInfoId());
				try {
					PropertyUtils.copyProperties(transUserInfoBackup,transUserInfo);
					transUserInfoBackupService.saveBackup(transUserInfoBackup);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else if ("3".equals(status)) {
			transUserInfo.setStatus(Constants.UserInfoStatus.FAIL);
		}
		transUserInfo.setReason(reason);

		this.saveOrUpdate(transUserInfo);
	}

	@Override
	@Transactional
	public TransUserInfo updateTransUserInfo(TransUserInfo transUserInfo,TransUser transUser) {
		TransUserInfo entity;
		// A null record starts a new one that holds only the creation date, the given user's view
		// name and the logged-in user's id; no submitted fields are copied.
		if (transUserInfo == null) {
			entity = new TransUserInfo();
			entity.setCreateAt(new Date());
			entity.setUserName(transUser.getViewName());
			entity.setUserId(SecUtil.getLoginUserId());
		} else {
			// An existing record is reloaded by id, so only the fields set below change. Type,
			// mobile phone and reason come from the input for both types.
			entity = getUserInfoById(transUserInfo.getUserInfoId());
			entity.setType(transUserInfo.getType());
			entity.setUserKey(transUserInfo.getUserKey());
			entity.setMobilePhone(transUserInfo.getMobilePhone());
			entity.setReason(transUserInfo.getReason());

			// The person branch keeps the submitted userKey and clears every business field. Any
			// other type clears userKey, overriding the copy above, and takes each business field
			// from the input.
			if(transUserInfo.getType() == Constants.UserInfoType.PERSON){
				entity.setUserKey(transUserInfo.getUserKey());
				entity.setCertificateCode(null);
				entity.setAddress(null);
				entity.setArea(null);
				entity.setOragnCode(null);
				entity.setRegisterAddress(null);
				entity.setCountry(null);
				entity.setRegisterArea(null);
				entity.setCurrency(null);
				entity.setMoney(null);
				entity.setCountryTaxCode(null);
				entity.setLocalTaxCode(null);
				entity.setLegalUser(null);
				entity.setTelephone(null);
				entity.setContactPhone(null);
				entity.setMailbox(null);
				entity.setPostalCode(null);
				entity.setFax(null);
				entity.setBankAccountCode(null);
				entity.setBankAccountName(null);
				entity.setBankName(null);
				entity.setBankDate(null);
				entity.setBankCode(null);
				entity.setWebsite(null);
			}else{//法人用户
				entity.setUserKey(null);

				entity.setCertificateCode(transUserInfo.getCertificateCode());
				entity.setAddress(transUserInfo.getAddress());
				entity.setArea(transUserInfo.getArea());
				entity.setOragnCode(transUserInfo.getOragnCode());
				entity.setRegisterAddress(transUserInfo.getRegisterAddress());
				entity.setCountry(transUserInfo.getCountry());
				entity.setRegisterArea(transUserInfo.getRegisterArea());
				entity.setCurrency(transUserInfo.getCurrency());
				entity.setMoney(transUserInfo.getMoney());
				entity.setCountryTaxCode(transUserInfo.getCountryTaxCode());
				entity.setLocalTaxCode(transUserInfo.getLocalTaxCode());
				entity.setLegalUser(transUserInfo.getLegalUser());
				entity.setTelephone(transUserInfo.getTelephone());
				entity.setContactPhone(transUserInfo.getContactPhone());
				entity.setMailbox(transUserInfo.getMailbox());
				entity.setPostalCode(transUserInfo.getPostalCode());
				entity.setFax(transUserInfo.getFax());
				entity.setBankAccountCode(transUserInfo.getBankAccountCode());
				entity.setBankAccountName(transUserInfo.getBankAccountName());
				entity.setBankName(transUserInfo.getBankName());
				entity.setBankDate(transUserInfo.getBankDate());
				entity.setBankCode(transUserInfo.getBankCode());
				entity.setWebsite(transUserInfo.getWebsite());
			}

		}
		// Returns whatever the base repository's saveOrUpdate returns for the new or edited
		// entity.
		return saveOrUpdate(entity);
	}

}
