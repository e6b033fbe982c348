/*
 * JPA entity for table trans_verify_log that stores one qualification review entry: who was
 * reviewed (userInfoId, userId, userName), when (createAt) and the result (status). Hibernate
 * assigns the id on save through the sort-uuid generator, so a new entry does not set verifyLogId.
 * TransVerifyLogServiceImpl fills status just before saving and lists entries by userInfoId,
 * newest createAt first.
 */
package cn.syvatec.landsale.model;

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
 * 用户资格审核日志
 */
@Entity
@Table(name = "trans_verify_log")
public class TransVerifyLog implements Serializable {

    /**
     * Primary key of up to 50 characters, filled at save time by the generator registered as
     * sort-uuid rather than by callers.
     */
    @Id
    @GeneratedValue(generator = "sort-uuid")
    @GenericGenerator(name = "sort-uuid", strategy = "cn.syvatec.egovplat.core.support.hibernate.UUIDHexGenerator")
    @Column(length = 50)
    private String verifyLogId;
    /**
     * Ties the entry to a qualification record; findTransVerifyLog filters on this property when
     * given a non-blank id.
     */
    private String userInfoId;
    private String userId;
    private String userName;
    /**
     * Persisted with both date and time; listings sort on it in descending order.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date createAt;
    /**
     * saveLog overwrites this with its own status argument, so any value set beforehand is lost.
     */
    private String status;

    public String getVerifyLogId() {
        return verifyLogId;
    }

    public void setVerifyLogId(String verifyLogId) {
        this.verifyLogId = verifyLogId;
    }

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
