/*
 * Holds one refund record as it appears in the refund list, as plain fields with a getter and
 * setter each and no logic between them. Amounts are BigDecimal, times are Strings, and audit
 * data, nested order or merchant data and image lists are untyped Object, so their shape is
 * whatever the code filling them supplies. Only getMemberName changes what it returns, turning a
 * null name into an empty string. RefundRecordListFragment reads the refund number, state, member
 * name and phone, the three amounts and the creation time to fill each list card.
 */
package com.galvonex.custom.business.order;

import java.math.BigDecimal;

public class RefundRecordBeanList {

    /**
     * 审核备注
     */

    private Object auditRemark;
    /**
     * 审核时间
     */

    private Object auditTime;
    /**
     * 审核操作人
     */

    private Object auditUser;
    /**
     * 搬运费
     */

    private BigDecimal carryAmount;
    /**
     * 申请退款时间
     */

    private String createTime;
    /**
     * 运费
     */

    private BigDecimal freightAmount;


    /**
     * The record's identifier, kept as a String; nothing here checks that it is set or unique.
     */
    private String id;

    /**
     * 会员Id
     */

    private String memberId;
    /**
     * 会员姓名
     */

    private String memberName;
    /**
     * 会员订单
     */

    private Object memberOrderDTO;
    /**
     * 会员订单Id
     */
    private String memberOrderId;
    /**
     * 会员订单退款明细列表
     */

    private Object memberOrderRefundDetailDTOList;
    /**
     * 会员手机
     */

    private String memberPhone;

    /**
     * 商户Id
     */

    private String merchantId;

    /**
     * Untyped like the other nested data holders, so callers must cast it to whatever type was
     * stored.
     */
    private Object merchantInfoDTO;
    /**
     * 退货发货快照图
     */

    private String refundGoodsImg;
    /**
     * 退货图片
     */

    private Object refundImg;
    /**
     * 退款记录编号
     */

    private String refundNo;
    /**
     * 退款金额
     */

    private BigDecimal refundPayAmount;
    /**
     * 退货备注
     */

    private Object refundRemark;
    /**
     * 退款总金额
     */

    private BigDecimal refundTotalAmount;
    /**
     * 退款方式
     */

    private int refundType;
    /**
     * 订单状态；-1：已取消；0：申请中；1：退款成功；2：已拒绝；3：待付款；
     */

    private int state;

    /**
     * Kept apart from state; the list card derives its label and background from state only, and
     * no shown code reads this value.
     */
    private int status;

    /**
     * 退款完成时间
     */

    private Object successTime;

    /**
     * 提货时间止
     */

    private String takeTimeEnd;
    /**
     * 提货时间起
     */

    private String takeTimeStart;
    /**
     * 更新时间
     */

    private String updateTime;

    public Object getAuditRemark() {
        return auditRemark;
    }

    public Object getAuditTime() {
        return auditTime;
    }

    public Object getAuditUser() {
        return auditUser;
    }

    /**
     * May return null when no carry fee was set; the list card turns null into zero before
     * formatting.
     */
    public BigDecimal getCarryAmount() {
        return carryAmount;
    }

    /**
     * Returned as the raw String; the list card shows it unchanged, or an empty string when null.
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * May return null; the list card turns null into zero, so a missing freight shows as "¥0.00".
     */
    public BigDecimal getFreightAmount() {
        return freightAmount;
    }

    public String getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    /**
     * Turns a missing name into an empty string so callers can display or compare it without a
     * null check; a name of "" and no name look the same to callers.
     */
    public String getMemberName() {
        if (memberName == null) {
            return "";
        } else {
            return memberName;
        }
    }

    public Object getMemberOrderDTO() {
        return memberOrderDTO;
    }

    public String getMemberOrderId() {
        return memberOrderId;
    }

    public Object getMemberOrderRefundDetailDTOList() {
        return memberOrderRefundDetailDTOList;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public Object getMerchantInfoDTO() {
        return merchantInfoDTO;
    }

    public String getRefundGoodsImg() {
        return refundGoodsImg;
    }

    public Object getRefundImg() {
        return refundImg;
    }

    public String getRefundNo() {
        return refundNo;
    }

    /**
     * The amount shown on the card; it can be null, and the fragment substitutes BigDecimal.ZERO.
     */
    public BigDecimal getRefundPayAmount() {
        return refundPayAmount;
    }

    public Object getRefundRemark() {
        return refundRemark;
    }

    public BigDecimal getRefundTotalAmount() {
        return refundTotalAmount;
    }

    public int getRefundType() {
        return refundType;
    }

    /**
     * Returns the primitive, so an unset state reads as 0, the code for an application in
     * progress; callers that take an Integer receive it autoboxed and never null.
     */
    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public Object getSuccessTime() {
        return successTime;
    }

    public String getTakeTimeEnd() {
        return takeTimeEnd;
    }

    public String getTakeTimeStart() {
        return takeTimeStart;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * None of the setters validate or copy their argument; the Object-typed ones accept any value,
     * including null.
     */
    public void setAuditRemark(Object auditRemark) {
        this.auditRemark = auditRemark;
    }

    public void setAuditTime(Object auditTime) {
        this.auditTime = auditTime;
    }

    public void setAuditUser(Object auditUser) {
        this.auditUser = auditUser;
    }

    public void setCarryAmount(BigDecimal carryAmount) {
        this.carryAmount = carryAmount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFreightAmount(BigDecimal freightAmount) {
        this.freightAmount = freightAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * Null is stored as given; only the getter hides it.
     */
    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberOrderDTO(Object memberOrderDTO) {
        this.memberOrderDTO = memberOrderDTO;
    }

    public void setMemberOrderId(String memberOrderId) {
        this.memberOrderId = memberOrderId;
    }

    public void setMemberOrderRefundDetailDTOList(Object memberOrderRefundDetailDTOList) {
        this.memberOrderRefundDetailDTOList = memberOrderRefundDetailDTOList;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantInfoDTO(Object merchantInfoDTO) {
        this.merchantInfoDTO = merchantInfoDTO;
    }

    public void setRefundGoodsImg(String refundGoodsImg) {
        this.refundGoodsImg = refundGoodsImg;
    }

    public void setRefundImg(Object refundImg) {
        this.refundImg = refundImg;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public void setRefundPayAmount(BigDecimal refundPayAmount) {
        this.refundPayAmount = refundPayAmount;
    }

    public void setRefundRemark(Object refundRemark) {
        this.refundRemark = refundRemark;
    }

    public void setRefundTotalAmount(BigDecimal refundTotalAmount) {
        this.refundTotalAmount = refundTotalAmount;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    /**
     * No range check, so any int is kept; codes outside -1..3 end up labelled "未知" with the
     * generic background on the list card.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccessTime(Object successTime) {
        this.successTime = successTime;
    }

    /**
     * Start and end of the pickup window are separate Strings with no format check and no check
     * that the start comes before the end.
     */
    public void setTakeTimeEnd(String takeTimeEnd) {
        this.takeTimeEnd = takeTimeEnd;
    }

    public void setTakeTimeStart(String takeTimeStart) {
        this.takeTimeStart = takeTimeStart;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
