/*
 * Finds the links between organizations and the region codes they cover, by organization, by
 * region or by both.
 */
package cn.syvatec.landsale.service;

import cn.syvatec.landsale.model.TransOrganizeRegion;

import java.util.List;

/**
 * 组织所辖行政区
 */
public interface TransOrganizeRegionService {
    List<TransOrganizeRegion> findTransOrganizeRegionByOrganizeOrRegion(String organizeId, String regionCode);
}
