/*
 * Holds every column of a user qualification record once, for the two entities that extend it:
 * TransUserInfo maps it to trans_user_info and TransUserInfoBackup to trans_user_info_backup. As a
 * mapped superclass it has no table of its own, so each subclass table gets all these columns and
 * its own generated key. Besides accessors, the only logic is the WAIT default for status.
 */
package cn.syvatec.landsale.model;

import cn.syvatec.landsale.Constants;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * 用户资格信息的字段，TransUserInfo 与其备份 TransUserInfoBackup 共用
 */
@MappedSuperclass
public abstract class TransUserInfoBase implements Serializable {

    /**
     * Filled by the sort-uuid generator when a subclass row is persisted and limited to 50
     * characters; the two tables generate their keys independently.
     */
    @Id
    @GeneratedValue(generator = "sort-uuid")
    @GenericGenerator(name = "sort-uuid", strategy = "cn.syvatec.egovplat.core.support.hibernate.UUIDHexGenerator")
    @Column(length = 50)
    private String userInfoId;
    /**
     * userId and userName are plain strings kept on the record; the mapping declares no link to
     * TransUser, so changes there do not reach this row.
     */
    private String userId;
    private String userName;
    /**
     * createAt is not set automatically; it stays null until setCreateAt is called, and TIMESTAMP
     * keeps the time of day.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date createAt;
    private Constants.UserInfoType type;
    /**
     * The WAIT default only applies to objects made with new. When Hibernate loads a row it
     * overwrites the field with the stored value, so a row whose status column is null comes back
     * with null, not WAIT. Positions are stored, for example PASS as 2.
     */
    private Constants.UserInfoStatus status = Constants.UserInfoStatus.WAIT;
    /**
     * reason is a free-text column; nothing here clears it when status changes, so an old value
     * remains until setReason replaces it.
     */
    private String reason;
    private String userKey;
    private String mobilePhone;
    private String certificateCode;
    private String address;
    private String area;
    private String oragnCode;
    private String registerAddress;
    private String country;
    private String registerArea;
    private String currency;
    /**
     * money is text, so amounts are kept exactly as entered, unparsed and unchecked.
     */
    private String money;
    private String countryTaxCode;
    private String localTaxCode;
    private String legalUser;
    private String telephone;
    private String contactPhone;
    private String mailbox;
    private String postalCode;
    private String fax;
    private String bankAccountCode;
    private String bankAccountName;
    private String bankName;
    /**
     * bankDate is a string, unlike createAt, so no date conversion or TIMESTAMP mapping applies to
     * it.
     */
    private String bankDate;
    private String bankCode;
    private String website;

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public Constants.UserInfoType getType() {
        return type;
    }

    public void setType(Constants.UserInfoType type) {
        this.type = type;
    }

    public Constants.UserInfoStatus getStatus() {
        return status;
    }

    public void setStatus(Constants.UserInfoStatus status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getOragnCode() {
        return oragnCode;
    }

    public void setOragnCode(String oragnCode) {
        this.oragnCode = oragnCode;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getRegisterArea() {
        return registerArea;
    }

    public void setRegisterArea(String registerArea) {
        this.registerArea = registerArea;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCountryTaxCode() {
        return countryTaxCode;
    }

    public void setCountryTaxCode(String countryTaxCode) {
        this.countryTaxCode = countryTaxCode;
    }

    public String getLocalTaxCode() {
        return localTaxCode;
    }

    public void setLocalTaxCode(String localTaxCode) {
        this.localTaxCode = localTaxCode;
    }

    public String getLegalUser() {
        return legalUser;
    }

    public void setLegalUser(String legalUser) {
        this.legalUser = legalUser;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getMailbox() {
        return mailbox;
    }

    public void setMailbox(String mailbox) {
        this.mailbox = mailbox;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getBankAccountCode() {
        return bankAccountCode;
    }

    public void setBankAccountCode(String bankAccountCode) {
        this.bankAccountCode = bankAccountCode;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankDate() {
        return bankDate;
    }

    public void setBankDate(String bankDate) {
        this.bankDate = bankDate;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
