/*
 * A Serializable request for a refund: the member order, one RefundDetailItem for each order line
 * with a refund quantity, the pay and total amounts, the goods image and the pickup window. It is
 * plain data with getters and setters and no validation, so all checks on amounts, quantities and
 * dates fall to the code that builds it.
 */
package com.galvonex.custom.business.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class RefundRequestBean implements Serializable {
    /**
     * A long here, while RefundDetailItem and RefundRecordBeanList hold the order id as a String;
     * converting between them is up to the caller.
     */
    private long memberOrderId;
    /**
     * Stored by reference with no null or empty check.
     */
    private List<RefundDetailItem> refundDetailList;
    private String refundGoodsImg;
    /**
     * No rule here ties this amount to refundTotalAmount or to the detail quantities.
     */
    private BigDecimal refundPayAmount;
    private BigDecimal refundTotalAmount;
    /**
     * Start and end are free Strings with no format or order check.
     */
    private String takeTimeEnd;
    private String takeTimeStart;

    public long getMemberOrderId() {
        return memberOrderId;
    }

    public List<RefundDetailItem> getRefundDetailList() {
        return refundDetailList;
    }

    public String getRefundGoodsImg() {
        return refundGoodsImg;
    }

    public BigDecimal getRefundPayAmount() {
        return refundPayAmount;
    }

    public BigDecimal getRefundTotalAmount() {
        return refundTotalAmount;
    }

    public String getTakeTimeEnd() {
        return takeTimeEnd;
    }

    public String getTakeTimeStart() {
        return takeTimeStart;
    }

    public void setMemberOrderId(long memberOrderId) {
        this.memberOrderId = memberOrderId;
    }

    public void setRefundDetailList(List<RefundDetailItem> refundDetailList) {
        this.refundDetailList = refundDetailList;
    }

    public void setRefundGoodsImg(String refundGoodsImg) {
        this.refundGoodsImg = refundGoodsImg;
    }

    public void setRefundPayAmount(BigDecimal refundPayAmount) {
        this.refundPayAmount = refundPayAmount;
    }

    public void setRefundTotalAmount(BigDecimal refundTotalAmount) {
        this.refundTotalAmount = refundTotalAmount;
    }

    public void setTakeTimeEnd(String takeTimeEnd) {
        this.takeTimeEnd = takeTimeEnd;
    }

    public void setTakeTimeStart(String takeTimeStart) {
        this.takeTimeStart = takeTimeStart;
    }

    /**
     * Is Serializable itself because the outer request holds a list of these, and writing the
     * request with Java serialization fails if an element cannot be serialized.
     */
    public static class RefundDetailItem implements Serializable {
        private String memberOrderId;
        /**
         * A primitive long, so an unset line id is sent as 0.
         */
        private long orderDetailId;
        /**
         * No range check, so zero or negative quantities pass through unchanged.
         */
        private int refundQuantity;

        public String getMemberOrderId() {
            return memberOrderId;
        }

        public long getOrderDetailId() {
            return orderDetailId;
        }

        public int getRefundQuantity() {
            return refundQuantity;
        }

        public void setMemberOrderId(String memberOrderId) {
            this.memberOrderId = memberOrderId;
        }

        public void setOrderDetailId(long orderDetailId) {
            this.orderDetailId = orderDetailId;
        }

        public void setRefundQuantity(int refundQuantity) {
            this.refundQuantity = refundQuantity;
        }
    }
}
