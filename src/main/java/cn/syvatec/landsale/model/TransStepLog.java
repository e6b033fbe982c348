/*
 * Maps one entry of trans_step_log, which records a stepVal for the resource named in resourceId
 * together with createTime. The key is generated on persist, and createTime is not filled here, so
 * a caller must set it or the column stays null.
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
 * 地块步骤日志
 */
@Entity
@Table(name = "trans_step_log")
public class TransStepLog implements Serializable {

    @Id
    @GeneratedValue(generator = "sort-uuid")
    @GenericGenerator(name = "sort-uuid", strategy = "cn.syvatec.egovplat.core.support.hibernate.UUIDHexGenerator")
    @Column(length = 50)
    private String stepId;
    private String resourceId;
    /**
     * A boxed Integer, so an unset value is null; it uses the same Integer type as the step field
     * of TransResource.
     */
    private Integer stepVal;
    @Temporal(TemporalType.TIMESTAMP)
    private Date createTime;

    public String getStepId() {
        return stepId;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public Integer getStepVal() {
        return stepVal;
    }

    public void setStepVal(Integer stepVal) {
        this.stepVal = stepVal;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
