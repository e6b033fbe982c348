package cn.syvatec.landsale.service;

/**
 * 行政区
 */
public interface TransRegionService {
}
