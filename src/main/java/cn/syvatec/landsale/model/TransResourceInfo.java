/*
 * Plain serializable bean pairing a resourceId with a yearCount string; it has no JPA mapping and
 * no logic beyond its accessors.
 */
package cn.syvatec.landsale.model;

import java.io.Serializable;

/**
 * 地块扩展信息
 */
public class TransResourceInfo implements Serializable {

    private String resourceId;
    private String yearCount;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getYearCount() {
        return yearCount;
    }

    public void setYearCount(String yearCount) {
        this.yearCount = yearCount;
    }
}
