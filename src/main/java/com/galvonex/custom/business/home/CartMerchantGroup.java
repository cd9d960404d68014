/*
 * Groups one merchant's part of a shopping cart as plain Serializable data. It holds a list of
 * cart items, one order record with its own detail lines, the merchant's profile, and a check mark
 * for the group as a whole. The outer class and each nested class are mutable beans with private
 * fields, no constructors and no logic beyond their getters and setters, so values enter only
 * through setters or Java deserialization. Cart items can hold further cart items of the same type
 * in linkGoodsInfos, which gives one check mark per item at every level. Nothing here validates,
 * totals or cross-checks values; the only conversion is in the order detail line, whose height is
 * kept as a primitive int.
 */
package com.galvonex.custom.business.home;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Serializing a group writes the whole object graph, including its lists and every nested object.
 * That works only while each List put into it is itself serializable, as java.util.ArrayList is.
 * All reference fields start null after the implicit no-argument constructor.
 */
public class CartMerchantGroup implements Serializable {

    /**
     * Null until setMemberCartDTOS runs. The getter hands out this same list object, so adding or
     * removing items through it changes the group directly.
     */
    private List<MemberCartDTOSDTO> memberCartDTOS;
    /**
     * A single order record for the whole group, not one per cart item. Its detail lines live in
     * their own list, and nothing here keeps them in step with memberCartDTOS.
     */
    private MemberOrderDTODTO memberOrderDTO;
    /**
     * The merchantId in this profile, the one on each cart item and the one on the order are
     * separate copies, and no code in these classes checks that they agree.
     */
    private MerchantInfoDTODTO merchantInfoDTO;

    /**
     * Starts false and is independent of the items' own flags; see setChecked.
     */
    private boolean isChecked = false;

    public List<MemberCartDTOSDTO> getMemberCartDTOS() {
        return memberCartDTOS;
    }

    /**
     * Returns null until setMemberOrderDTO is called. The returned object is the stored one, so
     * setters called on it change this group's order.
     */
    public MemberOrderDTODTO getMemberOrderDTO() {
        return memberOrderDTO;
    }

    /**
     * Returns the stored profile object itself, or null if none was set, so changes made through
     * it are seen by everyone holding this group.
     */
    public MerchantInfoDTODTO getMerchantInfoDTO() {
        return merchantInfoDTO;
    }

    /**
     * Under the JavaBeans naming rules this pair exposes a boolean property called checked, not
     * isChecked, and that is the name bean-based tools such as JSON mappers would use for it.
     */
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Only assigns this flag. Items in memberCartDTOS keep their own isChecked values, so checking
     * the group does not check its items, and keeping the two in agreement is up to the code that
     * calls these setters.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Stores the reference as given, without copying. Passing null makes the getter return null
     * again rather than an empty list.
     */
    public void setMemberCartDTOS(List<MemberCartDTOSDTO> memberCartDTOS) {
        this.memberCartDTOS = memberCartDTOS;
    }

    public void setMemberOrderDTO(MemberOrderDTODTO memberOrderDTO) {
        this.memberOrderDTO = memberOrderDTO;
    }

    public void setMerchantInfoDTO(MerchantInfoDTODTO merchantInfoDTO) {
        this.merchantInfoDTO = merchantInfoDTO;
    }

    /**
     * One cart line holding the chosen goods and SKU, price, quantity, size and weight figures,
     * owner ids, timestamps kept as strings, two Integer codes and a check mark. Every field but
     * isChecked starts null.
     */
    public static class MemberCartDTOSDTO implements Serializable {

        private String brandName;
        private String createTime;
        private String goodsId;
        private String goodsImg;
        private String goodsName;
        private String goodsSkuId;
        /**
         * Height, length, weight and width are boxed Integers, so any of them may be null, and
         * unboxing a null into int arithmetic throws NullPointerException.
         */
        private Integer height;
        private String id;
        private Integer length;
        private String memberId;
        private String memberOrderId;
        private String merchantId;
        /**
         * BigDecimal keeps the exact decimal value and scale. Compare prices with compareTo,
         * because equals also compares scale: 2.0 and 2.00 are equal by compareTo but not by
         * equals.
         */
        private BigDecimal price;
        /**
         * There is no range check here, so a null, zero or negative quantity is stored as given.
         */
        private Integer quantity;
        private String specName;
        /**
         * Separate from the state field declared after the setters; setting one leaves the other
         * unchanged.
         */
        private Integer status;
        private String unitName;
        private String updateTime;
        private Integer weight;
        private Integer width;
        /**
         * Typed as this same class, so each linked entry carries its own price, quantity and
         * isChecked, and possibly links of its own. Code that walks these lists has to expect null
         * at any level and as many levels as the data brings.
         */
        private List<MemberCartDTOSDTO> linkGoodsInfos;

        /**
         * Per-item check mark, false until setChecked(true). It is not tied to the group flag or
         * to the flags of linked entries.
         */
        private boolean isChecked = false;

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

        public String getMemberId() {
            return memberId;
        }

        public String getMemberOrderId() {
            return memberOrderId;
        }

        public String getMerchantId() {
            return merchantId;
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

        public Integer getStatus() {
            return status;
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

        /**
         * Like the group's accessor pair, this pair maps to a bean property named checked.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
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

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setMemberOrderId(String memberOrderId) {
            this.memberOrderId = memberOrderId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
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

        public void setStatus(Integer status) {
            this.status = status;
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

        /**
         * Declared among the methods, but it is an ordinary private instance field like the rest
         * and starts null.
         */
        private Integer state;

        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        /**
         * Returns the stored list itself, or null if none was set.
         */
        public List<MemberCartDTOSDTO> getLinkGoodsInfos() {
            return linkGoodsInfos;
        }

        /**
         * The list is kept by reference, so the caller and this item share it, and later changes
         * made through either are seen by both.
         */
        public void setLinkGoodsInfos(List<MemberCartDTOSDTO> linkGoodsInfos) {
            this.linkGoodsInfos = linkGoodsInfos;
        }
    }

    /**
     * One order, covering the delivery address and region codes, coordinates, contact details,
     * delivery window and site details, four money amounts, a payment type, two status codes and
     * its detail lines. Every field starts null.
     */
    public static class MemberOrderDTODTO implements Serializable {

        private String addressDetail;
        private String area;
        private String areaCode;
        /**
         * This field, hasElevator, isUrgent and needCut are Integer codes rather than booleans.
         * That makes null a possible third value beside any number, and unboxing a null one throws
         * NullPointerException.
         */
        private Integer canGypsumBoardOsb;
        /**
         * The money fields carryAmount, freightAmount, payAmount and totalAmount are stored
         * independently. Nothing here adds them up or derives them from the detail lines, so
         * setting one never changes another.
         */
        private BigDecimal carryAmount;
        private String city;
        private String cityCode;
        private String contactPerson;
        private String contactPhone;
        /**
         * Times are plain strings and are not parsed here. Sorting them with String.compareTo
         * matches time order only when every value uses one fixed-width format.
         */
        private String createTime;
        private String drainPipeCutNote;
        private String entryPassword;
        /**
         * No check ensures that the start comes before this end. Each is stored as given, and
         * either may be null.
         */
        private String expectedDeliveryEnd;
        private String expectedDeliveryStart;
        private Integer floor;
        private BigDecimal freightAmount;
        private String garageHeightLimit;
        private Integer hasElevator;
        private String id;
        private Integer isUrgent;
        /**
         * Coordinates are BigDecimal here, as on the merchant profile, and no distance is computed
         * from them in these classes.
         */
        private BigDecimal latitude;
        private BigDecimal longitude;
        private String memberId;
        private String merchantId;
        private String merchantName;
        private Integer needCut;
        private String orderNo;
        private BigDecimal payAmount;
        /**
         * An Integer code whose values are not defined in these classes; null is possible.
         */
        private Integer payType;
        private String province;
        private String provinceCode;
        private String remark;
        /**
         * state and status are two independent codes, and neither setter touches the other.
         */
        private Integer state;
        private Integer status;
        private BigDecimal totalAmount;
        private String updateTime;

        /**
         * Null until set. The getter returns the stored list itself, so changes made through it
         * alter this order.
         */
        private List<MemberOrderDetailDTOSDTO> memberOrderDetailDTOS;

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

        public BigDecimal getLatitude() {
            return latitude;
        }

        public BigDecimal getLongitude() {
            return longitude;
        }

        public String getMemberId() {
            return memberId;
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

        public void setLatitude(BigDecimal latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(BigDecimal longitude) {
            this.longitude = longitude;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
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

        public List<MemberOrderDetailDTOSDTO> getMemberOrderDetailDTOS() {
            return memberOrderDetailDTOS;
        }

        /**
         * Kept by reference like the other list setters; passing null clears it.
         */
        public void setMemberOrderDetailDTOS(List<MemberOrderDetailDTOSDTO> memberOrderDetailDTOS) {
            this.memberOrderDetailDTOS = memberOrderDetailDTOS;
        }

        /**
         * One order line, with the goods, price, quantity and size fields of a cart item. It has
         * no member, merchant, status or check fields and no linked entries.
         */
        public static class MemberOrderDetailDTOSDTO implements Serializable {

            private String brandName;
            private String createTime;
            private String goodsId;
            private String goodsImg;
            private String goodsName;
            private String goodsSkuId;
            /**
             * Unlike every other size field in this file, height is a primitive int. It therefore
             * starts at 0 instead of null, and 0 cannot be told apart from "no height".
             */
            private int height;
            private String id;
            private Integer length;
            private String memberOrderId;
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

            /**
             * Autoboxes the int, so it never returns null. After setHeight(12) it returns 12, and
             * before any setHeight call it returns 0.
             */
            public Integer getHeight() {
                return height;
            }

            public String getId() {
                return id;
            }

            /**
             * Length, weight and width stay boxed and may be null. Code that treats all four
             * dimensions alike needs a null check for these three but not for height.
             */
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

            /**
             * The argument is unboxed into the int field, so null is stored as 0, the same as an
             * unset height.
             */
            public void setHeight(Integer height) {
                this.height = height == null ? 0 : height;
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

    /**
     * Merchant profile covering address and coordinates, status codes, image and QR strings, bank
     * and identity strings, an order count and a distance figure. All fields start null except
     * merchantDistance.
     */
    public static class MerchantInfoDTODTO implements Serializable {

        private String address;
        private String agentAuthorizationImg;
        /**
         * authStatus, businessStatus and freightStatus are Integer codes whose meanings are not
         * defined in these classes, and each may be null.
         */
        private Integer authStatus;
        private String bankCard;
        private String bankCardImg;
        private String bankName;
        private String businessLicenseImg;
        private Integer businessStatus;
        private String content;
        private String createTime;
        private String doorImg;
        private Integer freightStatus;
        private String id;
        private String idCard;
        private String idCardBackImg;
        private String idCardFrontImg;
        private BigDecimal latitude;
        private String legalPerson;
        private BigDecimal longitude;
        /**
         * A primitive double, so it starts at 0.0 and is never null. Nothing here derives it from
         * latitude and longitude; it changes only through setMerchantDistance, and an unset value
         * reads the same as a real distance of zero.
         */
        private double merchantDistance;
        private String merchantId;
        private String merchantName;
        /**
         * Boxed, so null is possible and is distinct from a count of 0.
         */
        private Integer orderCount;
        private String phone;
        private String updateTime;
        private String wxQr;
        private String zfbQr;

        public String getAddress() {
            return address;
        }

        public String getAgentAuthorizationImg() {
            return agentAuthorizationImg;
        }

        public Integer getAuthStatus() {
            return authStatus;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getBankCardImg() {
            return bankCardImg;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBusinessLicenseImg() {
            return businessLicenseImg;
        }

        public Integer getBusinessStatus() {
            return businessStatus;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDoorImg() {
            return doorImg;
        }

        public Integer getFreightStatus() {
            return freightStatus;
        }

        public String getId() {
            return id;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getIdCardBackImg() {
            return idCardBackImg;
        }

        public String getIdCardFrontImg() {
            return idCardFrontImg;
        }

        public BigDecimal getLatitude() {
            return latitude;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public BigDecimal getLongitude() {
            return longitude;
        }

        /**
         * Always returns a number, never null, and returns 0.0 when setMerchantDistance was never
         * called.
         */
        public double getMerchantDistance() {
            return merchantDistance;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public Integer getOrderCount() {
            return orderCount;
        }

        public String getPhone() {
            return phone;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getWxQr() {
            return wxQr;
        }

        public String getZfbQr() {
            return zfbQr;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAgentAuthorizationImg(String agentAuthorizationImg) {
            this.agentAuthorizationImg = agentAuthorizationImg;
        }

        public void setAuthStatus(Integer authStatus) {
            this.authStatus = authStatus;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public void setBankCardImg(String bankCardImg) {
            this.bankCardImg = bankCardImg;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBusinessLicenseImg(String businessLicenseImg) {
            this.businessLicenseImg = businessLicenseImg;
        }

        public void setBusinessStatus(Integer businessStatus) {
            this.businessStatus = businessStatus;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDoorImg(String doorImg) {
            this.doorImg = doorImg;
        }

        public void setFreightStatus(Integer freightStatus) {
            this.freightStatus = freightStatus;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setIdCardBackImg(String idCardBackImg) {
            this.idCardBackImg = idCardBackImg;
        }

        public void setIdCardFrontImg(String idCardFrontImg) {
            this.idCardFrontImg = idCardFrontImg;
        }

        public void setLatitude(BigDecimal latitude) {
            this.latitude = latitude;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public void setLongitude(BigDecimal longitude) {
            this.longitude = longitude;
        }

        /**
         * Stores the value unchanged, so negative numbers and NaN are accepted as they are.
         */
        public void setMerchantDistance(double merchantDistance) {
            this.merchantDistance = merchantDistance;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setOrderCount(Integer orderCount) {
            this.orderCount = orderCount;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setWxQr(String wxQr) {
            this.wxQr = wxQr;
        }

        public void setZfbQr(String zfbQr) {
            this.zfbQr = zfbQr;
        }
    }

    /**
     * Has the same fields and accessors as MemberCartDTOSDTO except state and linkGoodsInfos, so
     * it cannot hold linked entries. The linkGoodsInfos lists in this file are typed
     * List<MemberCartDTOSDTO>, so an instance of this class does not fit into them, and moving
     * data between the two types means copying field by field.
     */
    public static class LinkGoodsInfos implements Serializable {
        private String brandName;
        private String createTime;
        private String goodsId;
        private String goodsImg;
        private String goodsName;
        private String goodsSkuId;
        /**
         * Height is a boxed Integer here, unlike in the order detail line, so it can be null.
         */
        private Integer height;
        private String id;
        private Integer length;
        private String memberId;
        private String memberOrderId;
        private String merchantId;
        /**
         * The same BigDecimal scale rule applies as on cart items: compare with compareTo, not
         * equals.
         */
        private BigDecimal price;
        private Integer quantity;
        private String specName;
        private Integer status;
        private String unitName;
        private String updateTime;
        private Integer weight;
        private Integer width;

        /**
         * Starts false and is not linked to any group or cart-item flag.
         */
        private boolean isChecked = false;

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

        public String getMemberId() {
            return memberId;
        }

        public String getMemberOrderId() {
            return memberOrderId;
        }

        public String getMerchantId() {
            return merchantId;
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

        public Integer getStatus() {
            return status;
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

        /**
         * Maps to a bean property named checked, as on the other classes.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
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

        /**
         * Stores null as given, unlike the order detail line, which turns null into 0.
         */
        public void setHeight(Integer height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLength(Integer length) {
            this.length = length;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setMemberOrderId(String memberOrderId) {
            this.memberOrderId = memberOrderId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        /**
         * Stored without any range check, so zero or negative values pass through.
         */
        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Weight and width are stored as given, and null stays null.
         */
        public void setWeight(Integer weight) {
            this.weight = weight;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }
    }

}
