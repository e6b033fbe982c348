/*
 * Land resources: count by type and optional step, fetch by id, and save.
 */
package cn.syvatec.landsale.service;

import cn.syvatec.landsale.model.TransResource;

/**
 * 地块
 */
public interface TransResourceService {
    Long countByResourcesStep(Integer step, String dkType);

    TransResource getTransResource(String resourceId);

    void saveTransResource(TransResource transResource);
}
