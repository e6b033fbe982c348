/*
 * Reads bidder contact records through the inherited HibernateRepo helpers, inside a read-only
 * transaction.
 */
package cn.syvatec.landsale.service.impl;

import cn.syvatec.egovplat.core.support.hibernate.HibernateRepo;
import cn.syvatec.landsale.model.TransUserApplyInfo;
import cn.syvatec.landsale.service.TransUserApplyInfoService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 竞买人联系信息
 */
@Service
public class TransUserApplyInfoServiceImpl extends HibernateRepo<TransUserApplyInfo, String> implements TransUserApplyInfoService {

    @Override
    @Transactional(readOnly = true)
    public List<TransUserApplyInfo> getTransUserApplyInfoByUser(String userId) {
        // A user can have any number of contact rows, and no ordering is applied to them here.
        return listEq("userId", userId);
    }
}
