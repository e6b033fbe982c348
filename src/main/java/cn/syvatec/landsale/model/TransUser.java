/*
 * Maps a user row of trans_user with a generated key, two name fields, a certificate thumbprint, a
 * mobile number and the user kind from Constants.UserType, holding values only.
 */
package cn.syvatec.landsale.model;

import cn.syvatec.landsale.Constants;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * 交易用户
 */
@Entity
@Table(name = "trans_user")
public class TransUser implements Serializable {

    @Id
    @GeneratedValue(generator = "sort-uuid")
    @GenericGenerator(name = "sort-uuid", strategy = "cn.syvatec.egovplat.core.support.hibernate.UUIDHexGenerator")
    @Column(length = 50)
    private String userId;
    private String userName;
    private String viewName;
    private Constants.UserType type;
    private String caThumbprint;
    private String mobile;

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

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public Constants.UserType getType() {
        return type;
    }

    public void setType(Constants.UserType type) {
        this.type = type;
    }

    public String getCaThumbprint() {
        return caThumbprint;
    }

    public void setCaThumbprint(String caThumbprint) {
        this.caThumbprint = caThumbprint;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
