/*
 * Fetches a single TransCrgg announcement by its ggId key.
 */
package cn.syvatec.landsale.service;

import cn.syvatec.landsale.model.TransCrgg;

/**
 * 出让公告
 */
public interface TransCrggService {
    TransCrgg getTransCrgg(String ggId);
}
