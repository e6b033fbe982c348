/*
 * Maps a row of trans_user_role that pairs a userId with a roleId, both plain string columns,
 * under its own key filled by the sort-uuid generator on persist. No unique constraint is
 * declared, so the mapping alone does not stop one user getting the same role twice.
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
 * 用户的角色
 */
@Entity
@Table(name = "trans_user_role")
public class TransUserRole implements Serializable {

    @Id
    @GeneratedValue(generator = "sort-uuid")
    @GenericGenerator(name = "sort-uuid", strategy = "cn.syvatec.egovplat.core.support.hibernate.UUIDHexGenerator")
    @Column(length = 50)
    private String id;
    private String userId;
    private String roleId;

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

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
