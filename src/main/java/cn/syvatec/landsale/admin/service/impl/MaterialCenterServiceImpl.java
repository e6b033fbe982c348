/*
 * Serves one configured map through two service interfaces, so the material list and the
 * bid-application attachment categories are always the same entries.
 */
package cn.syvatec.landsale.admin.service.impl;

import cn.syvatec.landsale.service.AttachmentCategoryService;
import cn.syvatec.landsale.service.MaterialCenterService;

import java.util.Map;

import javax.servlet.ServletContext;

import org.springframework.beans.factory.annotation.Autowired;

public class MaterialCenterServiceImpl implements MaterialCenterService, AttachmentCategoryService {
    /**
     * Set by setMaterialMap. Both getters return this same reference, so it stays null until the
     * setter runs.
     */
    Map<String, String> materialMap;

    @Autowired
    ServletContext servletContext;

    public void setMaterialMap(Map<String, String> materialMap) {
        this.materialMap = materialMap;
    }

    @Override
    public Map<String, String> getMaterials() {
        return materialMap;
    }

    @Override
    public Map<String, String> getTransResourceApplyAttachmentCategory() {
        // 竞买申请的附件类别即申请材料
        return materialMap;
    }
}
