/*
 * Maps a row of trans_organize: organizeId is the key, filled by the sort-uuid generator at
 * persist time and capped at 50 characters, and organizeName is a plain nullable column. The class
 * only holds values and adds no checks, so an empty or null name is stored as given.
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
 * 组织
 */
@Entity
@Table(name = "trans_organize")
public class TransOrganize implements Serializable {

    @Id
    @GeneratedValue(generator = "sort-uuid")
    @GenericGenerator(name = "sort-uuid", strategy = "cn.syvatec.egovplat.core.support.hibernate.UUIDHexGenerator")
    @Column(length = 50)
    private String organizeId;
    private String organizeName;

    public String getOrganizeId() {
        return organizeId;
    }

    public void setOrganizeId(String organizeId) {
        this.organizeId = organizeId;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public void setOrganizeName(String organizeName) {
        this.organizeName = organizeName;
    }
}
