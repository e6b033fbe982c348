/*
 * Lists every region; TransRegionServiceImpl returns them sorted by regionCode.
 */
package cn.syvatec.landsale.service;

import cn.syvatec.landsale.model.TransRegion;

import java.util.List;

/**
 * 行政区
 */
public interface RegionService {
    List<TransRegion> findAllRegions();
}
