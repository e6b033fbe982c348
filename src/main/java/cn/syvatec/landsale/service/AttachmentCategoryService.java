/*
 * Declares one lookup that returns resource-apply attachment categories as a map of strings.
 */
package cn.syvatec.landsale.service;

import java.util.Map;

/**
 * 附件类别
 */
public interface AttachmentCategoryService {
    Map<String, String> getTransResourceApplyAttachmentCategory();
}
