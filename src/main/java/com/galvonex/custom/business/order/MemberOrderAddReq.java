/*
 * Write-only request body for placing an order. The screen fills it through setters and hands it
 * to the JSON converter, which turns each field into a key of the same name. Under Gson's default
 * settings, any field still null is left out of the JSON. So a caller that skips a setter sends no
 * key at all, rather than an explicit null. The nested line type follows the same rules, and its
 * objects are attached as one list.
 */
package com.galvonex.custom.business.order;

import java.math.BigDecimal;
import java.util.List;

/**
 * Body of memberOrder/add (sent as JSON by OrderFinalConfirmFragment): the delivery header, the
 * chosen merchant and the order lines. Field names are the JSON keys.
 */
public class MemberOrderAddReq {
    /**
     * Free-text delivery details are sent exactly as the caller sets them. Nothing here trims or
     * validates them.
     */
    private String addressDetail;
    private String contactPerson;
    private String contactPhone;
    private String entryPassword;
    private String drainPipeCutNote;
    private String remark;
    /**
     * The delivery window is two plain strings. Their format and order are neither checked nor
     * compared here.
     */
    private String expectedDeliveryStart;
    private String expectedDeliveryEnd;
    private String garageHeightLimit;
    /**
     * These four flags are boxed Integers, so leaving one unset omits its key. An int would always
     * have sent 0. The meaning of each value is not defined in this class.
     */
    private Integer hasElevator;
    private Integer isUrgent;
    private Integer canGypsumBoardOsb;
    private Integer needCut;
    /**
     * Sent as given. Nothing in this class derives it or requires it.
     */
    private String id;
    private String merchantName;
    private String merchantId;
    private String memberId;
    /**
     * Coordinates are BigDecimal, so they are written with exactly the digits supplied, without
     * float rounding.
     */
    private BigDecimal latitude;
    private BigDecimal longitude;
    /**
     * Each place is sent twice, as a name and as a code. The pairs are set separately, and nothing
     * here keeps a name consistent with its code.
     */
    private String province;
    private String provinceCode;
    /**
     * Boxed like the flags above, so an unset floor is omitted rather than sent as 0.
     */
    private Integer floor;
    private String city;
    private String area;
    private String cityCode;
    private String areaCode;
    /**
     * The order lines. A null list omits the key, while an empty list is sent as an empty JSON
     * array.
     */
    private List<MemberOrderDetailQOSDTO> memberOrderDetailQOS;

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setEntryPassword(String entryPassword) {
        this.entryPassword = entryPassword;
    }

    public void setDrainPipeCutNote(String drainPipeCutNote) {
        this.drainPipeCutNote = drainPipeCutNote;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setExpectedDeliveryStart(String expectedDeliveryStart) {
        this.expectedDeliveryStart = expectedDeliveryStart;
    }

    public void setExpectedDeliveryEnd(String expectedDeliveryEnd) {
        this.expectedDeliveryEnd = expectedDeliveryEnd;
    }

    public void setGarageHeightLimit(String garageHeightLimit) {
        this.garageHeightLimit = garageHeightLimit;
    }

    public void setHasElevator(Integer hasElevator) {
        this.hasElevator = hasElevator;
    }

    public void setIsUrgent(Integer isUrgent) {
        this.isUrgent = isUrgent;
    }

    public void setCanGypsumBoardOsb(Integer canGypsumBoardOsb) {
        this.canGypsumBoardOsb = canGypsumBoardOsb;
    }

    public void setNeedCut(Integer needCut) {
        this.needCut = needCut;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setFloor(Integer floor) {
        this.floor = floor;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Stores the caller's list itself, not a copy. Lines added to or removed from that list before
     * the body is serialized still end up in the request.
     */
    public void setMemberOrderDetailQOS(List<MemberOrderDetailQOSDTO> memberOrderDetailQOS) {
        this.memberOrderDetailQOS = memberOrderDetailQOS;
    }

    /**
     * One order line. It has setters only and is serialized inside the memberOrderDetailQOS array.
     */
    public static class MemberOrderDetailQOSDTO {
        private String brandName;
        private String goodsImg;
        private String goodsName;
        /**
         * Unit price as an exact decimal. No line total is derived here from price and quantity.
         */
        private BigDecimal price;
        private Integer quantity;
        private String specName;
        private String unitName;
        /**
         * Weight and the three dimensions are whole numbers. Their units are not stated in this
         * class, and null leaves a key out.
         */
        private Integer weight;
        private Integer length;
        private Integer width;
        private Integer height;
        private String goodsSkuId;

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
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

        public void setWeight(Integer weight) {
            this.weight = weight;
        }

        public void setLength(Integer length) {
            this.length = length;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }

        public void setGoodsSkuId(String goodsSkuId) {
            this.goodsSkuId = goodsSkuId;
        }
    }
}
