/*
 * Holds one order as plain mutable fields: delivery address and region codes, contact details, a
 * delivery window, money amounts, integer flags, an optional activity application and the list of
 * line items. Each method is a getter or setter that reads or writes one field directly, with no
 * checks, defaults or conversion, so every value is exactly what a caller or deserializer stored.
 * The two static nested classes hold the activity application and each line item. Both also
 * implement Serializable, so a whole order with its nested objects can go through Java
 * serialization as one object graph.
 */
package com.galvonex.custom.business.order;

import com.galvonex.custom.business.home.ImgConfigBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes that value, and instances serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class OrderItemData implements Serializable {
    /**
     * The address text and the province, city and area names are stored beside their matching code
     * fields. Nothing here keeps a name and its code consistent, so set both together.
     */
    private String addressDetail;

    private String area;

    private String areaCode;

    /**
     * Like the other int flags (hasElevator, isUrgent, needCut), this defaults to 0 when never
     * set. A missing value therefore reads the same as an explicit 0.
     */
    private int canGypsumBoardOsb;

    /**
     * The amount fields are BigDecimal and stay null until set. Compare them with compareTo rather
     * than equals, because equals also compares scale: 5.0 and 5.00 are not equal, yet compareTo
     * returns 0.
     */
    private BigDecimal carryAmount;

    private String city;

    private String cityCode;

    private String contactPerson;

    private String contactPhone;

    /**
     * Times are kept as raw strings and never parsed here. Sorting or comparing them compares
     * text, which only matches time order if every value uses the same fixed-width format.
     */
    private String createTime;

    private String drainPipeCutNote;

    private String entryPassword;

    /**
     * The delivery window is two independent strings. No code here checks that the start comes
     * before the end, or that either one is present.
     */
    private String expectedDeliveryEnd;

    private String expectedDeliveryStart;

    /**
     * An int that defaults to 0 when unset, so an unset floor cannot be told apart from floor 0.
     */
    private int floor;

    private BigDecimal freightAmount;

    private String garageHeightLimit;

    private int hasElevator;

    /**
     * The order id is a String here, while the nested activity class stores its orderId as a long.
     * Matching the two requires a conversion.
     */
    private String id;

    private ImgConfigBean imgConfigDTO;

    private int isUrgent;

    /**
     * Latitude and longitude are primitive doubles that default to 0.0. An order with no
     * coordinates set therefore reads as the point 0.0, 0.0 rather than as missing.
     */
    private double latitude;

    private double longitude;

    /**
     * Null unless an activity application was set. Callers must null-check it before reading its
     * fields.
     */
    private MemberActivityApplyDTO memberActivityApplyDTO;

    private String memberId;

    /**
     * Holds the caller's list by reference, and it is null until set.
     */
    private List<MemberOrderDetailDTOS> memberOrderDetailDTOS;

    /**
     * Boxed Integer, unlike the int fields, so null can mean "not provided". Unboxing a null value
     * into an int throws NullPointerException.
     */
    private Integer memberOrderRefundCount;

    private String merchantId;

    private String merchantName;

    private int needCut;

    private String orderNo;

    /**
     * payAmount, totalAmount, freightAmount and carryAmount are stored separately. No arithmetic
     * relation between them is computed or enforced in this class.
     */
    private BigDecimal payAmount;

    private int payType;

    private String placeOrderTime;

    private String province;

    private String provinceCode;

    /**
     * This is the order-level refundable quantity. Each line item also carries its own
     * refundableQuantity, and nothing here relates the two.
     */
    private Integer refundableQuantity;

    private String remark;

    /**
     * state and status are two independent ints. Setting one does not change the other.
     */
    private int state;

    private int status;

    private BigDecimal totalAmount;

    private String updateTime;
    public String getAddressDetail() {
        return this.addressDetail;
    }

    public String getArea() {
        return this.area;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public int getCanGypsumBoardOsb() {
        return this.canGypsumBoardOsb;
    }

    public BigDecimal getCarryAmount() {
        return this.carryAmount;
    }

    public String getCity() {
        return this.city;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public String getContactPerson() {
        return this.contactPerson;
    }

    public String getContactPhone() {
        return this.contactPhone;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDrainPipeCutNote() {
        return this.drainPipeCutNote;
    }

    public String getEntryPassword() {
        return this.entryPassword;
    }

    public String getExpectedDeliveryEnd() {
        return this.expectedDeliveryEnd;
    }

    public String getExpectedDeliveryStart() {
        return this.expectedDeliveryStart;
    }

    public int getFloor() {
        return this.floor;
    }

    public BigDecimal getFreightAmount() {
        return this.freightAmount;
    }

    public String getGarageHeightLimit() {
        return this.garageHeightLimit;
    }

    public int getHasElevator() {
        return this.hasElevator;
    }

    public String getId() {
        return this.id;
    }

    public ImgConfigBean getImgConfigDTO() {
        return this.imgConfigDTO;
    }

    public int getIsUrgent() {
        return this.isUrgent;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public MemberActivityApplyDTO getMemberActivityApplyDTO() {
        return this.memberActivityApplyDTO;
    }

    public String getMemberId() {
        return this.memberId;
    }

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from it changes this
     * order's line items.
     */
    public List<MemberOrderDetailDTOS> getMemberOrderDetailDTOS() {
        return this.memberOrderDetailDTOS;
    }

    /**
     * May return null. Assigning the result straight to an int auto-unboxes it and throws if the
     * count was never set.
     */
    public Integer getMemberOrderRefundCount() {
        return this.memberOrderRefundCount;
    }

    public String getMerchantId() {
        return this.merchantId;
    }

    public String getMerchantName() {
        return this.merchantName;
    }

    public int getNeedCut() {
        return this.needCut;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public BigDecimal getPayAmount() {
        return this.payAmount;
    }

    public int getPayType() {
        return this.payType;
    }

    public String getPlaceOrderTime() {
        return this.placeOrderTime;
    }

    public String getProvince() {
        return this.province;
    }

    public String getProvinceCode() {
        return this.provinceCode;
    }

    /**
     * May return null, with the same unboxing rule as getMemberOrderRefundCount.
     */
    public Integer getRefundableQuantity() {
        return this.refundableQuantity;
    }

    public String getRemark() {
        return this.remark;
    }

    public int getState() {
        return this.state;
    }

    public int getStatus() {
        return this.status;
    }

    public BigDecimal getTotalAmount() {
        return this.totalAmount;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCanGypsumBoardOsb(int canGypsumBoardOsb) {
        this.canGypsumBoardOsb = canGypsumBoardOsb;
    }

    public void setCarryAmount(BigDecimal carryAmount) {
        this.carryAmount = carryAmount;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDrainPipeCutNote(String drainPipeCutNote) {
        this.drainPipeCutNote = drainPipeCutNote;
    }

    public void setEntryPassword(String entryPassword) {
        this.entryPassword = entryPassword;
    }

    public void setExpectedDeliveryEnd(String expectedDeliveryEnd) {
        this.expectedDeliveryEnd = expectedDeliveryEnd;
    }

    public void setExpectedDeliveryStart(String expectedDeliveryStart) {
        this.expectedDeliveryStart = expectedDeliveryStart;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setFreightAmount(BigDecimal freightAmount) {
        this.freightAmount = freightAmount;
    }

    public void setGarageHeightLimit(String garageHeightLimit) {
        this.garageHeightLimit = garageHeightLimit;
    }

    public void setHasElevator(int hasElevator) {
        this.hasElevator = hasElevator;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgConfigDTO(ImgConfigBean imgConfigDTO) {
        this.imgConfigDTO = imgConfigDTO;
    }

    public void setIsUrgent(int isUrgent) {
        this.isUrgent = isUrgent;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMemberActivityApplyDTO(MemberActivityApplyDTO memberActivityApplyDTO) {
        this.memberActivityApplyDTO = memberActivityApplyDTO;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * Stores the given list without copying it, so later changes the caller makes to that list
     * show through this object.
     */
    public void setMemberOrderDetailDTOS(List<MemberOrderDetailDTOS> memberOrderDetailDTOS) {
        this.memberOrderDetailDTOS = memberOrderDetailDTOS;
    }

    public void setMemberOrderRefundCount(Integer memberOrderRefundCount) {
        this.memberOrderRefundCount = memberOrderRefundCount;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setNeedCut(int needCut) {
        this.needCut = needCut;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPlaceOrderTime(String placeOrderTime) {
        this.placeOrderTime = placeOrderTime;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRefundableQuantity(Integer refundableQuantity) {
        this.refundableQuantity = refundableQuantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Being static, this class holds no hidden reference to an enclosing OrderItemData.
     * Serializing one on its own writes only its own fields.
     */
    public static class MemberActivityApplyDTO implements Serializable {
        /**
         * activityId, memberId, merchantId and orderId are primitive longs that default to 0. The
         * id field is a boxed Integer that defaults to null.
         */
        private long activityId;

        private String activityRule;

        private String activityTitle;

        private String auditRemark;

        /**
         * Boxed, so an application whose audit status was never set reads as null rather than 0.
         */
        private Integer auditStatus;

        private String auditTime;

        private  String auditUser;

        private String createTime;

        private Integer id;

        private long memberId;

        private String memberName;

        private long merchantId;

        private String merchantName;

        private String merchantPayImg;

        /**
         * Kept apart from this class's own createTime. One records the order's creation, the other
         * the application record's, and neither is derived from the other.
         */
        private String orderCreateTime;

        private long orderId;

        private String orderNo;

        private String phone;

        private String receiptQrcodeImg;

        private String updateTime;

        /**
         * The image fields are plain strings. This class neither loads nor validates them.
         */
        private String voucherImg;

        public long getActivityId() {
            return this.activityId;
        }

        public String getActivityRule() {
            return this.activityRule;
        }

        public String getActivityTitle() {
            return this.activityTitle;
        }

        public String getAuditRemark() {
            return this.auditRemark;
        }

        public Integer getAuditStatus() {
            return this.auditStatus;
        }

        public String getAuditTime() {
            return this.auditTime;
        }

        public String getAuditUser() {
            return this.auditUser;
        }

        public String getCreateTime() {
            return this.createTime;
        }

        public Integer getId() {
            return this.id;
        }

        public long getMemberId() {
            return this.memberId;
        }

        public String getMemberName() {
            return this.memberName;
        }

        public long getMerchantId() {
            return this.merchantId;
        }

        public String getMerchantName() {
            return this.merchantName;
        }

        public String getMerchantPayImg() {
            return this.merchantPayImg;
        }

        public String getOrderCreateTime() {
            return this.orderCreateTime;
        }

        public long getOrderId() {
            return this.orderId;
        }

        public String getOrderNo() {
            return this.orderNo;
        }

        public String getPhone() {
            return this.phone;
        }

        public String getReceiptQrcodeImg() {
            return this.receiptQrcodeImg;
        }

        public String getUpdateTime() {
            return this.updateTime;
        }

        public String getVoucherImg() {
            return this.voucherImg;
        }

        public void setActivityId(long activityId) {
            this.activityId = activityId;
        }

        public void setActivityRule(String activityRule) {
            this.activityRule = activityRule;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public void setAuditStatus(Integer auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setAuditUser(String auditUser) {
            this.auditUser = auditUser;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Accepts null, which is also the value before any call.
         */
        public void setId(Integer id) {
            this.id = id;
        }

        public void setMemberId(long memberId) {
            this.memberId = memberId;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setMerchantId(long merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantPayImg(String merchantPayImg) {
            this.merchantPayImg = merchantPayImg;
        }

        public void setOrderCreateTime(String orderCreateTime) {
            this.orderCreateTime = orderCreateTime;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setReceiptQrcodeImg(String receiptQrcodeImg) {
            this.receiptQrcodeImg = receiptQrcodeImg;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setVoucherImg(String voucherImg) {
            this.voucherImg = voucherImg;
        }
    }

    /**
     * One line item of an order. Instances sit in the outer class's memberOrderDetailDTOS list.
     */
    public static class MemberOrderDetailDTOS implements Serializable {
        private String brandName;

        private String createTime;

        private String goodsImg;

        private String goodsName;

        /**
         * height, length, weight and width are ints with no unit recorded here, and each defaults
         * to 0 when unset.
         */
        private int height;

        /**
         * Both ids here are Strings. Nothing checks that memberOrderId matches the id of the order
         * whose list contains this item.
         */
        private String id;

        private int length;

        private String memberOrderId;

        /**
         * Unit price, null until set. A line total would be
         * price.multiply(BigDecimal.valueOf(quantity)), for example 12.50 × 3 = 37.50, but no
         * total is computed in this class.
         */
        private BigDecimal price;

        /**
         * A primitive count that defaults to 0. Unlike refundableQuantity, it can never be null.
         */
        private int quantity;

        /**
         * Per-item refundable quantity. It is boxed, so it may be null, and it is stored
         * independently of quantity with no check that it stays at or below it.
         */
        private Integer refundableQuantity;

        private String specName;

        private String unitName;

        private String updateTime;

        private int weight;

        private int width;

        public String getBrandName() {
            return this.brandName;
        }

        public String getCreateTime() {
            return this.createTime;
        }

        public String getGoodsImg() {
            return this.goodsImg;
        }

        public String getGoodsName() {
            return this.goodsName;
        }

        public int getHeight() {
            return this.height;
        }

        public String getId() {
            return this.id;
        }

        public int getLength() {
            return this.length;
        }

        public String getMemberOrderId() {
            return this.memberOrderId;
        }

        public BigDecimal getPrice() {
            return this.price;
        }

        public int getQuantity() {
            return this.quantity;
        }

        public Integer getRefundableQuantity() {
            return this.refundableQuantity;
        }

        public String getSpecName() {
            return this.specName;
        }

        public String getUnitName() {
            return this.unitName;
        }

        public String getUpdateTime() {
            return this.updateTime;
        }

        public int getWeight() {
            return this.weight;
        }

        public int getWidth() {
            return this.width;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public void setMemberOrderId(String memberOrderId) {
            this.memberOrderId = memberOrderId;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setRefundableQuantity(Integer refundableQuantity) {
            this.refundableQuantity = refundableQuantity;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
