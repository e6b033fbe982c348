/*
 * Maps one bid row of trans_resource_offer, with a generated key and plain string references
 * resourceId and userId that the mapping does not link to other entities. Amounts are nullable
 * Double columns and both status fields are free text, so any state values come from callers.
 */
package cn.syvatec.landsale.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 竞买报价
 */
@Entity
@Table(name = "trans_resource_offer")
public class TransResourceOffer implements Serializable {

    @Id
    @GeneratedValue(generator = "sort-uuid")
    @GenericGenerator(name = "sort-uuid", strategy = "cn.syvatec.egovplat.core.support.hibernate.UUIDHexGenerator")
    @Column(length = 50)
    private String offerId;
    private String resourceId;
    private String userId;
    /**
     * offerPrice and actualArea are boxed, so a row with no amount reads null; unboxing such a
     * value throws NullPointerException.
     */
    private Double offerPrice;
    private Double actualArea;
    /**
     * qrsStatus and status are plain strings with no enum or check, so any text, including null,
     * is stored as given.
     */
    private String qrsStatus;
    private String status;

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Double getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(Double offerPrice) {
        this.offerPrice = offerPrice;
    }

    public Double getActualArea() {
        return actualArea;
    }

    public void setActualArea(Double actualArea) {
        this.actualArea = actualArea;
    }

    public String getQrsStatus() {
        return qrsStatus;
    }

    public void setQrsStatus(String qrsStatus) {
        this.qrsStatus = qrsStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
