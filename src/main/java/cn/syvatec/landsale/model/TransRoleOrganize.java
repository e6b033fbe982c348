/*
 * Maps a row of trans_role_organize pairing a roleId with an organizeId, both plain strings rather
 * than JPA links, under a separate key filled by the sort-uuid generator on persist. No unique
 * constraint is declared, so the mapping alone permits duplicate pairs.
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
 * 角色所属组织
 */
@Entity
@Table(name = "trans_role_organize")
public class TransRoleOrganize implements Serializable {

    @Id
    @GeneratedValue(generator = "sort-uuid")
    @GenericGenerator(name = "sort-uuid", strategy = "cn.syvatec.egovplat.core.support.hibernate.UUIDHexGenerator")
    @Column(length = 50)
    private String id;
    private String roleId;
    private String organizeId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getOrganizeId() {
        return organizeId;
    }

    public void setOrganizeId(String organizeId) {
        this.organizeId = organizeId;
    }
}
