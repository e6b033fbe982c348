/*
 * Organization management: paged search by name and region codes, save with a full replacement
 * list of covered region codes, lookup by id, and delete. Save and delete report their outcome in
 * a ResponseMessage that holds a success flag and a message.
 */
package cn.syvatec.landsale.service;

import cn.syvatec.egovplat.core.data.Page;
import cn.syvatec.egovplat.core.data.Pageable;
import cn.syvatec.landsale.model.ResponseMessage;
import cn.syvatec.landsale.model.TransOrganize;

/**
 * 组织
 */
public interface TransOrganizeService {
    Page<TransOrganize> findTransOrganizePage(String organizeName, String regionCodes, Pageable pageable);

    ResponseMessage<TransOrganize> saveTransOrganize(TransOrganize transOrganize, String regionCodes);

    TransOrganize getTransOrganizeById(String organizeId);

    ResponseMessage<TransOrganize> deleteTransOrganize(TransOrganize transOrganize);
}
