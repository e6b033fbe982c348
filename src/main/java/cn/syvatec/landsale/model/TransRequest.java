/*
 * Maps one row of the trans_request table to a JPA/Hibernate entity, with a getter and setter for
 * each column. The string key is filled on save by the generator registered as sort-uuid. Area
 * fields are Double columns stored as number(18,6) with a database default of 0, and the status
 * flags are one-digit int columns. Instances are Serializable and kept in Hibernate's second-level
 * cache under nonstrict read-write, so other sessions can briefly read a cached row in its state
 * from before an update.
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

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.GenericGenerator;

/**
 * 备案指标申请
 */
@Entity
@Table(name = "trans_request")
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE)
public class TransRequest implements Serializable {

    /**
     * Fixed stamp for Java serialization: changing it stops instances that were serialized earlier
     * from being read back.
     */
    private static final long serialVersionUID = -325654829423513834L;

    /**
     * 记录ID
     */
    @Id
    @GeneratedValue(generator = "sort-uuid")
    @GenericGenerator(name = "sort-uuid", strategy = "cn.syvatec.egovplat.core.support.hibernate.UUIDHexGenerator")
    @Column(length = 50)
    private String requestId;

    /**
     * 当前登录人
     */
    @Column(nullable = false, length = 50)
    private String userId;

    /**
     * The generated schema makes this column NOT NULL, so persisting a request with no user name
     * fails at the database.
     */
    @Column(nullable = false, length = 255)
    private String userName;

    /**
     * 指标类型
     */
    @Column(nullable = false, length = 6)
    private String zbType;

    /**
     * 项目名称
     */
    @Column(length = 500)
    private String xmMc;

    /**
     * 农用地面积
     */
    @Column(nullable = false,precision = 18,scale = 6,columnDefinition = "number(18,6) default '0'")
    private Double nydArea;

    /**
     * 耕地面积
     */
    @Column(precision = 18,scale = 6,columnDefinition = "number(18,6) default '0'")
    private Double gdArea;

    /**
     * 水田面积
     */
    @Column(precision = 18,scale = 6,columnDefinition = "number(18,6) default '0'")
    private Double stArea;

    /**
     * 水浇地面积
     */
    @Column(precision = 18,scale = 6,columnDefinition = "number(18,6) default '0'")
    private Double sjdArea;

    /**
     * 河塘面积
     */
    @Column(precision = 18,scale = 6,columnDefinition = "number(18,6) default '0'")
    private Double hdArea;

    /**
     * 非水田面积
     */
    @Column(precision = 18,scale = 6,columnDefinition = "number(18,6) default '0'")
    private Double fstArea;

    /**
     * 备注
     */
    @Column(length = 500)
    private String bz;

    /**
     * 空间指标
     */
    @Column(precision = 18,scale = 6,columnDefinition = "number(18,6) default '0'")
    private Double kjzbArea;

    /**
     * 状态
     */
    @Column(columnDefinition = "number(1) default '0'")
    private int status;

    /**
     * 驳回理由
     */
    @Column(length = 200)
    private String reason;

    /**
     * 申请日期
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column
    private Date createDate;

    /**
     * 编辑／审核确认日期
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column
    private Date editDate;

    /**
     * The default of 1 applies only to rows inserted without this column; the Java int starts at 0
     * and Hibernate writes it, so a new entity saves 0 unless the setter is called.
     */
    @Column(columnDefinition = "number(1) default '1'")
    private int gsStatus;

    /**
     * Stored as a full timestamp, with both date and time; the column allows null.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column
    private Date gsJzDate;

    /**
     * Null until the entity is saved, when the generator assigns the key.
     */
    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getZbType() {
        return zbType;
    }

    public void setZbType(String zbType) {
        this.zbType = zbType;
    }

    public String getXmMc() {
        return xmMc;
    }

    public void setXmMc(String xmMc) {
        this.xmMc = xmMc;
    }

    public Double getNydArea() {
        return nydArea;
    }

    /**
     * The nydArea column is NOT NULL, and Hibernate normally writes every mapped column on insert,
     * so passing null here makes the save fail instead of falling back to the default of 0.
     */
    public void setNydArea(Double nydArea) {
        this.nydArea = nydArea;
    }

    public Double getGdArea() {
        return gdArea;
    }

    public void setGdArea(Double gdArea) {
        this.gdArea = gdArea;
    }

    public Double getStArea() {
        return stArea;
    }

    public void setStArea(Double stArea) {
        this.stArea = stArea;
    }

    public Double getSjdArea() {
        return sjdArea;
    }

    public void setSjdArea(Double sjdArea) {
        this.sjdArea = sjdArea;
    }

    public Double getHdArea() {
        return hdArea;
    }

    public void setHdArea(Double hdArea) {
        this.hdArea = hdArea;
    }

    public Double getFstArea() {
        return fstArea;
    }

    public void setFstArea(Double fstArea) {
        this.fstArea = fstArea;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    /**
     * The value is primitive, so it is never null; a new object starts at 0, which matches the
     * column default.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getEditDate() {
        return editDate;
    }

    public void setEditDate(Date editDate) {
        this.editDate = editDate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getGsStatus() {
        return gsStatus;
    }

    /**
     * Without this call, a new row gets 0 rather than the column default of 1.
     */
    public void setGsStatus(int gsStatus) {
        this.gsStatus = gsStatus;
    }

    public Date getGsJzDate() {
        return gsJzDate;
    }

    public void setGsJzDate(Date gsJzDate) {
        this.gsJzDate = gsJzDate;
    }

    /**
     * May return null for rows whose column holds NULL, and unboxing it in arithmetic then throws
     * a NullPointerException.
     */
    public Double getKjzbArea() {
        return kjzbArea;
    }

    /**
     * The column allows null, so null is saved as NULL, not as the default 0.
     */
    public void setKjzbArea(Double kjzbArea) {
        this.kjzbArea = kjzbArea;
    }
}
