/*
 * Holds one member order as a mutable data object: order-level address, contact, delivery window,
 * amount and status fields, plus a list of line items of the nested static type. Each getter and
 * setter only reads or assigns its field, with no validation, defaults or derived values. No
 * constructor is declared, so a new instance has every field null until it is set. The nested
 * line-item type is linked to an order only by being placed in its list and by its own numeric
 * order id field.
 */
package com.galvonex.custom.business.home;

import java.math.BigDecimal;
import java.util.List;

public class memberOrderDTO {

    private String addressDetail;
    /**
     * Address parts are kept both as names (province, city, area) and as codes, each a separate
     * String; nothing here checks that a name matches its code.
     */
    private String area;
    private String areaCode;
    /**
     * canGypsumBoardOsb, hasElevator, isUrgent and needCut are boxed Integer values, so each can
     * be null as well as any int; this class places no range on them, and callers unboxing them
     * must handle null.
     */
    private Integer canGypsumBoardOsb;
    /**
     * The amount fields carryAmount, freightAmount, payAmount and totalAmount use BigDecimal; no
     * relation between them, such as a total being a sum, is computed or checked here, so whoever
     * fills them must keep them consistent.
     */
    private BigDecimal carryAmount;
    private String city;
    private String cityCode;
    private String contactPerson;
    private String contactPhone;
    /**
     * Time values, namely createTime, updateTime and both ends of the expected delivery window,
     * are plain Strings; nothing parses or orders them, so a start later than its end is stored as
     * given.
     */
    private String createTime;
    private String drainPipeCutNote;
    private String entryPassword;
    private String expectedDeliveryEnd;
    private String expectedDeliveryStart;
    private Integer floor;
    private BigDecimal freightAmount;
    private String garageHeightLimit;
    private Integer hasElevator;
    private String id;
    private Integer isUrgent;
    /**
     * Latitude and longitude are Integer, so only whole numbers fit; any scaling of fractional
     * coordinates has to happen before the setter is called.
     */
    private Integer latitude;
    private Integer longitude;
    private Integer memberId;
    /**
     * The list reference is stored and returned as is, with no copy, so changes made through the
     * caller's list or through the getter's result appear in this order.
     */
    private List<MemberOrderDetailDTOSDTO> memberOrderDetailDTOS;
    private String merchantId;
    private String merchantName;
    private Integer needCut;
    private String orderNo;
    private BigDecimal payAmount;
    private Integer payType;
    private String province;
    private String provinceCode;
    private String remark;
    /**
     * state and status are two independent Integer fields; nothing here derives one from the other
     * or keeps them in step.
     */
    private Integer state;
    private Integer status;
    private BigDecimal totalAmount;
    private String updateTime;

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getArea() {
        return area;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public Integer getCanGypsumBoardOsb() {
        return canGypsumBoardOsb;
    }

    public BigDecimal getCarryAmount() {
        return carryAmount;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDrainPipeCutNote() {
        return drainPipeCutNote;
    }

    public String getEntryPassword() {
        return entryPassword;
    }

    public String getExpectedDeliveryEnd() {
        return expectedDeliveryEnd;
    }

    public String getExpectedDeliveryStart() {
        return expectedDeliveryStart;
    }

    public Integer getFloor() {
        return floor;
    }

    public BigDecimal getFreightAmount() {
        return freightAmount;
    }

    public String getGarageHeightLimit() {
        return garageHeightLimit;
    }

    public Integer getHasElevator() {
        return hasElevator;
    }

    public String getId() {
        return id;
    }

    public Integer getIsUrgent() {
        return isUrgent;
    }

    public Integer getLatitude() {
        return latitude;
    }

    public Integer getLongitude() {
        return longitude;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public List<MemberOrderDetailDTOSDTO> getMemberOrderDetailDTOS() {
        return memberOrderDetailDTOS;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public Integer getNeedCut() {
        return needCut;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public Integer getPayType() {
        return payType;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getState() {
        return state;
    }

    public Integer getStatus() {
        return status;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public String getUpdateTime() {
        return updateTime;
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

    public void setCanGypsumBoardOsb(Integer canGypsumBoardOsb) {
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

    public void setFloor(Integer floor) {
        this.floor = floor;
    }

    public void setFreightAmount(BigDecimal freightAmount) {
        this.freightAmount = freightAmount;
    }

    public void setGarageHeightLimit(String garageHeightLimit) {
        this.garageHeightLimit = garageHeightLimit;
    }

    public void setHasElevator(Integer hasElevator) {
        this.hasElevator = hasElevator;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsUrgent(Integer isUrgent) {
        this.isUrgent = isUrgent;
    }

    public void setLatitude(Integer latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Integer longitude) {
        this.longitude = longitude;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    /**
     * Passing null leaves the order with no list at all rather than an empty one, so readers of
     * getMemberOrderDetailDTOS must handle null.
     */
    public void setMemberOrderDetailDTOS(List<MemberOrderDetailDTOSDTO> memberOrderDetailDTOS) {
        this.memberOrderDetailDTOS = memberOrderDetailDTOS;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setNeedCut(Integer needCut) {
        this.needCut = needCut;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * One line item of an order; as a static nested class it can be created without a
     * memberOrderDTO instance and holds no reference to one.
     */
    public static class MemberOrderDetailDTOSDTO {
        private String brandName;
        private String createTime;
        private String goodsId;
        private String goodsImg;
        private String goodsName;
        private String goodsSkuId;
        /**
         * height, length, width and weight are Integers with no unit attached; unitName is a
         * separate String that this class never applies to them.
         */
        private Integer height;
        private String id;
        private Integer length;
        /**
         * memberOrderId is an Integer while the enclosing order's id is a String, so matching a
         * line item to its order's id needs a type conversion.
         */
        private Integer memberOrderId;
        /**
         * price and quantity are stored separately and no line total is computed here; quantity,
         * being boxed, may be null.
         */
        private BigDecimal price;
        private Integer quantity;
        private String specName;
        private String unitName;
        private String updateTime;
        private Integer weight;
        private Integer width;

        public String getBrandName() {
            return brandName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsSkuId() {
            return goodsSkuId;
        }

        public Integer getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        public Integer getLength() {
            return length;
        }

        public Integer getMemberOrderId() {
            return memberOrderId;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public String getSpecName() {
            return specName;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public Integer getWeight() {
            return weight;
        }

        public Integer getWidth() {
            return width;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsSkuId(String goodsSkuId) {
            this.goodsSkuId = goodsSkuId;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLength(Integer length) {
            this.length = length;
        }

        public void setMemberOrderId(Integer memberOrderId) {
            this.memberOrderId = memberOrderId;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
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

        public void setWeight(Integer weight) {
            this.weight = weight;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }
    }
}
