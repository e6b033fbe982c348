/*
 * Maps a row of trans_region keyed by regionCode, which has no generator: the caller must set it,
 * at most 50 characters, before persisting. regionName is a plain column.
 */
package cn.syvatec.landsale.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 行政区
 */
@Entity
@Table(name = "trans_region")
public class TransRegion implements Serializable {

    @Id
    @Column(length = 50)
    private String regionCode;
    private String regionName;

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
