/*
 * Maps a row of trans_user_apply_info holding a contact person, address and telephone against a
 * userId string. It has its own generated key rather than using userId, and no unique constraint
 * is declared, so the mapping by itself allows several rows per user.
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
 * 竞买人联系信息
 */
@Entity
@Table(name = "trans_user_apply_info")
public class TransUserApplyInfo implements Serializable {

    @Id
    @GeneratedValue(generator = "sort-uuid")
    @GenericGenerator(name = "sort-uuid", strategy = "cn.syvatec.egovplat.core.support.hibernate.UUIDHexGenerator")
    @Column(length = 50)
    private String id;
    private String userId;
    /**
     * The three contact fields are free text with the JPA default length of 255; nothing here
     * checks the telephone format or that a value is present.
     */
    private String contactPerson;
    private String contactAddress;
    private String contactTelephone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getContactTelephone() {
        return contactTelephone;
    }

    public void setContactTelephone(String contactTelephone) {
        this.contactTelephone = contactTelephone;
    }
}
