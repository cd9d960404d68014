/*
 * Holds the full detail of one order as a mutable, serializable bean, with nested line items, and
 * converts it into an OrderItemData. Callers fill the fields through the setters and then call
 * toOrderItemData, which reads every value back through the getters. The getters for floor and the
 * refund count replace null with 0, and the conversion also turns other missing Integer and Double
 * values into 0. It builds a new OrderItemData.MemberOrderDetailDTOS for each nested
 * MemberOrderDetailDTOSDTO line item. Delivery and payment proof fields, orderAmount,
 * merchantInfoDTO and the shortage notes stay on this bean only.
 */
package com.galvonex.custom.business.order;

import com.galvonex.custom.business.home.CartMerchantGroup;
import com.galvonex.custom.business.home.ImgConfigBean;
import com.galvonex.custom.business.home.StockShortageNoteDTOS;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Every field starts as null because the class has no constructor of its own. Nothing here checks
 * that a field is present or that amounts agree with each other, so an incomplete bean still
 * converts without error.
 */
public class OrderDetailBean implements Serializable {
    
    private String addressDetail;
    private String area;
    private String areaCode;
    /**
     * The Integer flags canGypsumBoardOsb, hasElevator, isUrgent and needCut are kept nullable
     * here. They only become 0 when toOrderItemData reads them, so code reading this bean directly
     * must still handle null.
     */
    private Integer canGypsumBoardOsb;
    private BigDecimal carryAmount;
    /**
     * Line items of the order, in the order the caller supplied. toOrderItemData walks this list
     * and maps each element once.
     */
    private List<MemberOrderDetailDTOSDTO> memberOrderDetailDTOS;
    private String city;
    private String cityCode;
    private String contactPerson;
    private String contactPhone;
    private String createTime;
    private String deliverFinnishImg;
    private String deliverFinnishRemark;
    private String deliverImg;
    private String deliverRemark;
    private String drainPipeCutNote;
    private String entryPassword;
    private String expectedDeliveryEnd;
    private String expectedDeliveryStart;
    /**
     * Nullable in storage, but getFloor never returns null, so a missing floor and a stored 0 look
     * the same to every reader.
     */
    private Integer floor;
    private BigDecimal freightAmount;
    /**
     * Read through a getter that returns 0 for null, so the conversion always passes a number for
     * it.
     */
    private Integer memberOrderRefundCount;
    private String garageHeightLimit;
    private Integer hasElevator;
    private String id;
    private ImgConfigBean imgConfigDTO;
    private Integer isUrgent;
    /**
     * Latitude and longitude are nullable boxed values. The conversion sends 0 for either one when
     * it is missing, which reads as a real coordinate of 0 downstream.
     */
    private Double latitude;
    private Double longitude;
    private OrderItemData.MemberActivityApplyDTO memberActivityApplyDTO;
    private String memberId;
    private String merchantId;
    private CartMerchantGroup.MerchantInfoDTODTO merchantInfoDTO;
    private String merchantName;
    private String merchantPhone;
    private Integer needCut;
    /**
     * orderAmount has accessors but toOrderItemData does not copy it, so an OrderItemData built
     * from this bean never carries it.
     */
    private BigDecimal orderAmount;
    private String orderNo;
    private BigDecimal payAmount;
    private String payImg;
    private String payRemark;
    private String payTime;
    private Integer payType;
    private String placeOrderTime;
    private String province;
    private String provinceCode;
    private String remark;
    private Integer state;
    private Integer status;
    /**
     * The accessors for this field are getShortageNoteDTOS and setShortageNoteDTOS, without the
     * "stock" prefix. Any tool that derives property names from accessor names will therefore see
     * "shortageNoteDTOS".
     */
    private List<StockShortageNoteDTOS> stockShortageNoteDTOS;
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

    public String getDeliverFinnishImg() {
        return deliverFinnishImg;
    }

    public String getDeliverFinnishRemark() {
        return deliverFinnishRemark;
    }

    public String getDeliverImg() {
        return deliverImg;
    }

    public String getDeliverRemark() {
        return deliverRemark;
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
    
    /**
     * Maps null to 0, so this getter never returns null even though its return type is Integer.
     */
    public Integer getFloor() {
        return floor == null ? 0 : floor;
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
    
    public ImgConfigBean getImgConfigDTO() {
        return imgConfigDTO;
    }
    
    public Integer getIsUrgent() {
        return isUrgent;
    }
    
    public Double getLatitude() {
        return latitude;
    }
    
    public Double getLongitude() {
        return longitude;
    }

    public OrderItemData.MemberActivityApplyDTO getMemberActivityApplyDTO() {
        return memberActivityApplyDTO;
    }

    public String getMemberId() {
        return memberId;
    }
    
    public List<MemberOrderDetailDTOSDTO> getMemberOrderDetailDTOS() {
        return memberOrderDetailDTOS;
    }
    
    /**
     * Same null-to-0 rule as getFloor. A count that was never set reads as zero refunds.
     */
    public Integer getMemberOrderRefundCount() {
        return memberOrderRefundCount == null ? 0 : memberOrderRefundCount;
    }

    public String getMerchantId() {
        return merchantId;
    }
    
    public CartMerchantGroup.MerchantInfoDTODTO getMerchantInfoDTO() {
        return merchantInfoDTO;
    }
    
    public String getMerchantName() {
        return merchantName;
    }
    
    public Integer getNeedCut() {
        return needCut;
    }
    
    public BigDecimal getOrderAmount() {
        return orderAmount;
    }
    
    public String getOrderNo() {
        return orderNo;
    }
    
    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public String getPayImg() {
        return payImg;
    }

    public String getPayRemark() {
        return payRemark;
    }

    public String getPayTime() {
        return payTime;
    }

    public Integer getPayType() {
        return payType;
    }
    
    public String getPlaceOrderTime() {
        return placeOrderTime;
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
    
    /**
     * Returns the stockShortageNoteDTOS field under a shorter accessor name. Callers must use this
     * pair, because no getter or setter carries the field's full name.
     */
    public List<StockShortageNoteDTOS> getShortageNoteDTOS() {
        return stockShortageNoteDTOS;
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
    
    public void setDeliverFinnishImg(String deliverFinnishImg) {
        this.deliverFinnishImg = deliverFinnishImg;
    }
    
    public void setDeliverFinnishRemark(String deliverFinnishRemark) {
        this.deliverFinnishRemark = deliverFinnishRemark;
    }
    
    public void setDeliverImg(String deliverImg) {
        this.deliverImg = deliverImg;
    }
    
    public void setDeliverRemark(String deliverRemark) {
        this.deliverRemark = deliverRemark;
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
    
    public void setImgConfigDTO(ImgConfigBean imgConfigDTO) {
        this.imgConfigDTO = imgConfigDTO;
    }
    
    public void setIsUrgent(Integer isUrgent) {
        this.isUrgent = isUrgent;
    }
    
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }
    
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
    
    public void setMemberActivityApplyDTO(OrderItemData.MemberActivityApplyDTO memberActivityApplyDTO) {
        this.memberActivityApplyDTO = memberActivityApplyDTO;
    }
    
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
    
    public void setMemberOrderDetailDTOS(List<MemberOrderDetailDTOSDTO> memberOrderDetailDTOS) {
        this.memberOrderDetailDTOS = memberOrderDetailDTOS;
    }
    
    public void setMemberOrderRefundCount(Integer memberOrderRefundCount) {
        this.memberOrderRefundCount = memberOrderRefundCount;
    }
    
    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
    
    public void setMerchantInfoDTO(CartMerchantGroup.MerchantInfoDTODTO merchantInfoDTO) {
        this.merchantInfoDTO = merchantInfoDTO;
    }
    
    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
    
    public void setNeedCut(Integer needCut) {
        this.needCut = needCut;
    }
    
    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }
    
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
    
    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }
    
    public void setPayImg(String payImg) {
        this.payImg = payImg;
    }
    
    public void setPayRemark(String payRemark) {
        this.payRemark = payRemark;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayType(Integer payType) {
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
    
    public void setRemark(String remark) {
        this.remark = remark;
    }
    
    /**
     * Stores the list reference as given. Later changes the caller makes to that list show through
     * getShortageNoteDTOS.
     */
    public void setShortageNoteDTOS(List<StockShortageNoteDTOS> stockShortageNoteDTOS) {
        this.stockShortageNoteDTOS = stockShortageNoteDTOS;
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
     * Builds a new OrderItemData from this bean's current values. Strings, amounts, imgConfigDTO
     * and memberActivityApplyDTO pass through as they are, null included. Integer and Double
     * fields that are null become 0 through conditional expressions. For example, a bean with
     * state null and status 3 yields state 0 and status 3.
     */
    public OrderItemData toOrderItemData() {
        OrderItemData data = new OrderItemData();
        data.setId(this.getId());
        data.setOrderNo(this.getOrderNo());
        // The expression Integer ? Integer : 0 has type int, so the value is unboxed. A null state
        // becomes 0 rather than causing an unboxing failure.
        data.setState(this.getState() != null ? this.getState() : 0);
        data.setStatus(this.getStatus() != null ? this.getStatus() : 0);
        data.setMerchantName(this.getMerchantName());
        data.setMerchantId(this.getMerchantId());
        data.setMemberId(this.getMemberId());
        data.setCreateTime(this.getCreateTime());
        data.setPlaceOrderTime(this.getPlaceOrderTime());
        data.setUpdateTime(this.getUpdateTime());
        // The BigDecimal amounts get no default. A null totalAmount, payAmount, freightAmount or
        // carryAmount reaches OrderItemData as null.
        data.setTotalAmount(this.getTotalAmount());
        data.setPayAmount(this.getPayAmount());
        data.setFreightAmount(this.getFreightAmount());
        data.setCarryAmount(this.getCarryAmount());
        // payType follows the same null-to-0 rule as state and status.
        data.setPayType(this.getPayType() != null ? this.getPayType() : 0);
        data.setAddressDetail(this.getAddressDetail());
        data.setArea(this.getArea());
        data.setAreaCode(this.getAreaCode());
        data.setCity(this.getCity());
        data.setCityCode(this.getCityCode());
        data.setProvince(this.getProvince());
        data.setProvinceCode(this.getProvinceCode());
        // getFloor already returns 0 for null, so this check always takes its first branch. The
        // result is the same either way: floor null becomes 0.
        data.setFloor(this.getFloor() != null ? this.getFloor() : 0);
        data.setHasElevator(this.getHasElevator() != null ? this.getHasElevator() : 0);
        data.setGarageHeightLimit(this.getGarageHeightLimit());
        data.setContactPerson(this.getContactPerson());
        data.setContactPhone(this.getContactPhone());
        // Delivery access details are copied as plain strings with no default. Delivery and
        // payment image and remark fields are not copied at all.
        data.setEntryPassword(this.getEntryPassword());
        data.setExpectedDeliveryStart(this.getExpectedDeliveryStart());
        data.setExpectedDeliveryEnd(this.getExpectedDeliveryEnd());
        // Each flag defaults to 0 when null. For example, isUrgent null, canGypsumBoardOsb 1 and
        // needCut null give 0, 1 and 0.
        data.setIsUrgent(this.getIsUrgent() != null ? this.getIsUrgent() : 0);
        data.setCanGypsumBoardOsb(this.getCanGypsumBoardOsb() != null ? this.getCanGypsumBoardOsb() : 0);
        data.setNeedCut(this.getNeedCut() != null ? this.getNeedCut() : 0);
        data.setDrainPipeCutNote(this.getDrainPipeCutNote());
        data.setRemark(this.getRemark());
        // One operand is Double and the other is int, so the conditional is a numeric one of type
        // double. A stored latitude of 31.2 passes as 31.2, and null passes as 0.0.
        data.setLatitude(this.getLatitude() != null ? this.getLatitude() : 0);
        data.setLongitude(this.getLongitude() != null ? this.getLongitude() : 0);
        // No null check is needed, because getMemberOrderRefundCount already returns 0 for null.
        data.setMemberOrderRefundCount(this.getMemberOrderRefundCount());
        data.setImgConfigDTO(this.getImgConfigDTO());
        data.setMemberActivityApplyDTO(this.getMemberActivityApplyDTO());
        // When the list is null or empty, setMemberOrderDetailDTOS is never called. The result
        // then keeps whatever OrderItemData holds by default for that list.
        if (this.getMemberOrderDetailDTOS() != null && !this.getMemberOrderDetailDTOS().isEmpty()) {
            // A fresh list is built, so the result never holds this bean's own list object. It
            // gets one new element per source element, in the same order.
            List<OrderItemData.MemberOrderDetailDTOS> list = new ArrayList<>();
            for (MemberOrderDetailDTOSDTO dto : this.getMemberOrderDetailDTOS()) {
                // A source list that contains a null element would make the getter calls below
                // fail.
                OrderItemData.MemberOrderDetailDTOS data1 = new OrderItemData.MemberOrderDetailDTOS();
                data1.setId(dto.getId());
                data1.setGoodsImg(dto.getGoodsImg());
                data1.setGoodsName(dto.getGoodsName());
                data1.setBrandName(dto.getBrandName());
                data1.setSpecName(dto.getSpecName());
                data1.setUnitName(dto.getUnitName());
                data1.setPrice(dto.getPrice());
                // quantity defaults to 0, but refundableQuantity on the next line is passed
                // through unchanged and may stay null.
                data1.setQuantity(dto.getQuantity() != null ? dto.getQuantity() : 0);
                data1.setRefundableQuantity(dto.getRefundableQuantity());
                // Height, width, weight and length each default to 0 when null. For example,
                // height 120 with width null gives 120 and 0.
                data1.setHeight(dto.getHeight() != null ? dto.getHeight() : 0);
                data1.setWidth(dto.getWidth() != null ? dto.getWidth() : 0);
                data1.setWeight(dto.getWeight() != null ? dto.getWeight() : 0);
                data1.setLength(dto.getLength() != null ? dto.getLength() : 0);
                data1.setCreateTime(dto.getCreateTime());
                data1.setUpdateTime(dto.getUpdateTime());
                // memberOrderId ties the line to its order. goodsId and goodsSkuId are not copied,
                // so they are lost in the conversion.
                data1.setMemberOrderId(dto.getMemberOrderId());
                list.add(data1);
            }
            // Set only after the loop has finished, so the result sees the complete list at once.
            data.setMemberOrderDetailDTOS(list);
        }
        return data;
    }
    
    /**
     * One line item of the order: goods identity and display strings, price, quantities and
     * dimensions. Like the outer bean, it is serializable, starts with every field null and does
     * no validation.
     */
    public static class MemberOrderDetailDTOSDTO implements Serializable {
        private String brandName;
        private String createTime;
        private String goodsId;
        private String goodsImg;
        private String goodsName;
        private String goodsSkuId;
        /**
         * The dimension fields height, length, weight and width are nullable Integers with no unit
         * recorded here. The conversion maps a missing value to 0.
         */
        private Integer height;
        private String id;
        private Integer length;
        private String memberOrderId;
        /**
         * Unit price as a BigDecimal, copied to the converted line as it is, with no default when
         * null.
         */
        private BigDecimal price;
        /**
         * Nullable here; toOrderItemData treats null as 0.
         */
        private Integer
        quantity;
        /**
         * Kept separate from quantity and copied without any default, so null survives the
         * conversion.
         */
        private Integer refundableQuantity;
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
        
        /**
         * Returns the display name as stored, with no fallback when it is null.
         */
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

        public String getMemberOrderId() {
            return memberOrderId;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public Integer getRefundableQuantity() {
            return refundableQuantity;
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
        
        public void setMemberOrderId(String memberOrderId) {
            this.memberOrderId = memberOrderId;
        }
        
        public void setPrice(BigDecimal price) {
            this.price = price;
        }
        
        public void setQuantity(Integer quantity) {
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
        
        public void setWeight(Integer weight) {
            this.weight = weight;
        }
        
        public void setWidth(Integer width) {
            this.width = width;
        }
    }
}
