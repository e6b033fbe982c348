/*
 * Maps one trade parcel row of trans_resource as a flat bean of getters and setters with no logic.
 * The key is generated on persist; the other references, such as userId, ggId, regionCode, offerId
 * and applyId, are plain strings with no JPA relationship, so loading a row fetches nothing else.
 * Numbers use wrapper types, so an unset value reads as null rather than zero, and the time fields
 * keep date and time of day.
 */
package cn.syvatec.landsale.model;

import cn.syvatec.landsale.Constants;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * 交易地块（指标资源）
 */
@Entity
@Table(name = "trans_resource")
public class TransResource implements Serializable {

    /**
     * Assigned by the sort-uuid generator when the row is persisted; the column holds at most 50
     * characters, unlike the other string fields, which take the JPA default of 255.
     */
    @Id
    @GeneratedValue(generator = "sort-uuid")
    @GenericGenerator(name = "sort-uuid", strategy = "cn.syvatec.egovplat.core.support.hibernate.UUIDHexGenerator")
    @Column(length = 50)
    private String resourceId;
    private String resourceCode;
    private String userId;
    private String ggId;
    private String regionCode;
    private String offerId;
    private String applyId;
    private String dkType;
    /**
     * A boxed Integer, so null means no step has been set; unboxing a null value into an int
     * throws NullPointerException.
     */
    private Integer step;
    private Double crArea;
    /**
     * The zb area fields and buildingArea are nullable Double columns with no unit or range stated
     * in the mapping.
     */
    private Double zbJsgm;
    private Double zbGdMj;
    private Double zbStMj;
    private Double zbHdMj;
    private Double buildingArea;
    /**
     * The setters store each bound as given and do not compare the pair.
     */
    private Double maxRjl;
    private Double minRjl;
    /**
     * gfPrice and offerPrice are separate columns; offerPrice is written only through
     * setOfferPrice and is not derived from gfPrice inside this class.
     */
    private Double gfPrice;
    private Double offerPrice;
    /**
     * With TIMESTAMP the column keeps the time of day along with the date, so end, over and offer
     * times can be ordered within one day.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date jjEndTime;
    @Temporal(TemporalType.TIMESTAMP)
    private Date overTime;
    @Temporal(TemporalType.TIMESTAMP)
    private Date offerTime;
    private Constants.LandUse landUse;
    private String resourceLocation;
    /**
     * yearCount, crAreaMulti and the num fields are text, so values are kept as entered and
     * nothing here parses or checks them as numbers.
     */
    private String yearCount;
    private String crAreaMulti;
    private String tdytName;
    private String numRjl;
    private String numJzmd;
    private String numLhv;
    /**
     * userName and caThumbprint are held on the parcel row itself, apart from the same-named
     * fields of TransUser; this class does not keep the two in step.
     */
    private String userName;
    private String caThumbprint;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceCode() {
        return resourceCode;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGgId() {
        return ggId;
    }

    public void setGgId(String ggId) {
        this.ggId = ggId;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getDkType() {
        return dkType;
    }

    public void setDkType(String dkType) {
        this.dkType = dkType;
    }

    public Integer getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public Double getCrArea() {
        return crArea;
    }

    public void setCrArea(Double crArea) {
        this.crArea = crArea;
    }

    public Double getZbJsgm() {
        return zbJsgm;
    }

    public void setZbJsgm(Double zbJsgm) {
        this.zbJsgm = zbJsgm;
    }

    public Double getZbGdMj() {
        return zbGdMj;
    }

    public void setZbGdMj(Double zbGdMj) {
        this.zbGdMj = zbGdMj;
    }

    public Double getZbStMj() {
        return zbStMj;
    }

    public void setZbStMj(Double zbStMj) {
        this.zbStMj = zbStMj;
    }

    public Double getZbHdMj() {
        return zbHdMj;
    }

    public void setZbHdMj(Double zbHdMj) {
        this.zbHdMj = zbHdMj;
    }

    public Double getBuildingArea() {
        return buildingArea;
    }

    public void setBuildingArea(Double buildingArea) {
        this.buildingArea = buildingArea;
    }

    public Double getMaxRjl() {
        return maxRjl;
    }

    public void setMaxRjl(Double maxRjl) {
        this.maxRjl = maxRjl;
    }

    public Double getMinRjl() {
        return minRjl;
    }

    public void setMinRjl(Double minRjl) {
        this.minRjl = minRjl;
    }

    public Double getGfPrice() {
        return gfPrice;
    }

    public void setGfPrice(Double gfPrice) {
        this.gfPrice = gfPrice;
    }

    public Double getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(Double offerPrice) {
        this.offerPrice = offerPrice;
    }

    public Date getJjEndTime() {
        return jjEndTime;
    }

    public void setJjEndTime(Date jjEndTime) {
        this.jjEndTime = jjEndTime;
    }

    public Date getOverTime() {
        return overTime;
    }

    public void setOverTime(Date overTime) {
        this.overTime = overTime;
    }

    public Date getOfferTime() {
        return offerTime;
    }

    public void setOfferTime(Date offerTime) {
        this.offerTime = offerTime;
    }

    public Constants.LandUse getLandUse() {
        return landUse;
    }

    public void setLandUse(Constants.LandUse landUse) {
        this.landUse = landUse;
    }

    public String getResourceLocation() {
        return resourceLocation;
    }

    public void setResourceLocation(String resourceLocation) {
        this.resourceLocation = resourceLocation;
    }

    public String getYearCount() {
        return yearCount;
    }

    public void setYearCount(String yearCount) {
        this.yearCount = yearCount;
    }

    public String getCrAreaMulti() {
        return crAreaMulti;
    }

    public void setCrAreaMulti(String crAreaMulti) {
        this.crAreaMulti = crAreaMulti;
    }

    public String getTdytName() {
        return tdytName;
    }

    public void setTdytName(String tdytName) {
        this.tdytName = tdytName;
    }

    public String getNumRjl() {
        return numRjl;
    }

    public void setNumRjl(String numRjl) {
        this.numRjl = numRjl;
    }

    public String getNumJzmd() {
        return numJzmd;
    }

    public void setNumJzmd(String numJzmd) {
        this.numJzmd = numJzmd;
    }

    public String getNumLhv() {
        return numLhv;
    }

    public void setNumLhv(String numLhv) {
        this.numLhv = numLhv;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCaThumbprint() {
        return caThumbprint;
    }

    public void setCaThumbprint(String caThumbprint) {
        this.caThumbprint = caThumbprint;
    }
}
