/*
 * Bid offers on a land resource: fetch one by id, list the offers for a resource and status,
 * optionally for one user, and add an offer.
 */
package cn.syvatec.landsale.service;

import cn.syvatec.landsale.model.TransResourceOffer;

import java.util.List;

/**
 * 竞买报价
 */
public interface TransResourceOfferService {
    TransResourceOffer getTransResourceOffer(String offerId);

    List<TransResourceOffer> getOfferListByCondition(String resourceId, String status, String userId);

    void addTransResourceOffer(TransResourceOffer transResourceOffer);
}
