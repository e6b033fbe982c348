/*
 * Declares one lookup that returns the application materials as a map of strings.
 */
package cn.syvatec.landsale.service;

import java.util.Map;

/**
 * 申请材料中心
 */
public interface MaterialCenterService {
    Map<String, String> getMaterials();
}
