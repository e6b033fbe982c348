/*
 * Holds one bid application as a plain serializable bean; it carries no JPA annotations, so it is
 * not mapped by itself. applyType is a primitive int, so it reads 0 until set and can never be
 * null.
 */
package cn.syvatec.landsale.model;

import java.io.Serializable;

/**
 * 竞买申请
 */
public class TransResourceApply implements Serializable {

    private String applyId;
    private String userId;
    private String resourceId;
    private int applyType;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public int getApplyType() {
        return applyType;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }
}
