/*
 * Plain data holder with one getter and one setter per field and no other logic. Nothing is
 * validated, so nulls, zeros and negative values pass through unchanged. Implementing Serializable
 * lets a whole instance be written into an Intent or Bundle extra, and every field is a String or
 * a primitive, so all of them serialize.
 */
package com.galvonex.custom.common;

import java.io.Serializable;

public class Apply implements Serializable {

    /**
     * Until a setter runs, String fields read as null, the long and double fields as 0, and the
     * cancel flag as false.
     */
    private String auditStatus;
    private String auditStatusCn;
    /**
     * beginTime and endTime are plain longs. Nothing here checks that endTime is not before
     * beginTime, or fixes which time unit either one uses.
     */
    private long beginTime;
    private String companyId;
    private String currentNodeId;
    private long endTime;
    /**
     * id is a primitive long, so a record that was never assigned one reads as 0 rather than null.
     */
    private long id;
    private String leaveCateId;
    private String leaveCateName;
    /**
     * leaveDayNum is a double, so fractional counts such as 0.5 can be stored, and they round-trip
     * through the setter unchanged.
     */
    private double leaveDayNum;
    private String leaveReason;
    /**
     * oxCtime and oxLtime pair with oxCuid and oxLuid as two time-and-user stamps. Each setter
     * replaces its value independently, so the pairs are not kept in step.
     */
    private long oxCtime;
    private String oxCuid;
    private long oxLtime;
    private String oxLuid;
    private String shopId;
    private String shopName;
    private String staffId;
    private String staffName;
    /**
     * The field is named isCanCancel, but its accessors are isCanCancel and setCanCancel.
     * Field-based serialization therefore uses the name isCanCancel, while bean introspection
     * reports the property canCancel. Renaming either side changes what each mechanism sees.
     */
    private boolean isCanCancel;//是否能取消

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuditStatusCn() {
        return auditStatusCn;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCurrentNodeId() {
        return currentNodeId;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getId() {
        return id;
    }

    public String getLeaveCateId() {
        return leaveCateId;
    }

    public String getLeaveCateName() {
        return leaveCateName;
    }

    public double getLeaveDayNum() {
        return leaveDayNum;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public long getOxCtime() {
        return oxCtime;
    }

    public String getOxCuid() {
        return oxCuid;
    }

    public long getOxLtime() {
        return oxLtime;
    }

    public String getOxLuid() {
        return oxLuid;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }


    /**
     * Setters only assign. auditStatus and auditStatusCn are independent fields, so setting one
     * never updates the other.
     */
    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditStatusCn(String auditStatusCn) {
        this.auditStatusCn = auditStatusCn;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCurrentNodeId(String currentNodeId) {
        this.currentNodeId = currentNodeId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLeaveCateId(String leaveCateId) {
        this.leaveCateId = leaveCateId;
    }

    public void setLeaveCateName(String leaveCateName) {
        this.leaveCateName = leaveCateName;
    }

    public void setLeaveDayNum(double leaveDayNum) {
        this.leaveDayNum = leaveDayNum;
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
    }

    public void setOxCtime(long oxCtime) {
        this.oxCtime = oxCtime;
    }

    public void setOxCuid(String oxCuid) {
        this.oxCuid = oxCuid;
    }

    public void setOxLtime(long oxLtime) {
        this.oxLtime = oxLtime;
    }

    public void setOxLuid(String oxLuid) {
        this.oxLuid = oxLuid;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    /**
     * A boolean getter with the is prefix. Bean tools read it together with setCanCancel as one
     * property.
     */
    public boolean isCanCancel() {
        return isCanCancel;
    }

    public void setCanCancel(boolean canCancel) {
        isCanCancel = canCancel;
    }
}
