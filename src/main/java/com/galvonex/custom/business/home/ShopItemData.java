/*
 * Holds one shop group: its goods lines, an image configuration, merchant information of the type
 * nested in CartMerchantGroup, and a total amount. Every field is filled through plain setters
 * with no checks, so any of them, including the goods list, may be null. The class and its goods
 * type implement Serializable, so serializing an instance also needs the referenced image and
 * merchant objects to be serializable.
 */
package com.galvonex.custom.business.home;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ShopItemData implements Serializable {
    /**
     * The getter returns this list itself, so changes a caller makes to it are visible through
     * this object.
     */
    private List<GoodsDTOSDTO> goodsDTOS;
    private ImgConfigBean imgConfigDTO;
    private CartMerchantGroup.MerchantInfoDTODTO merchantInfoDTO;
    /**
     * BigDecimal values should be compared with compareTo: equals treats 80 and 80.00 as different
     * because their scales differ.
     */
    private BigDecimal totalAmount;

    public List<GoodsDTOSDTO> getGoodsDTOS() {
        return goodsDTOS;
    }

    public ImgConfigBean getImgConfigDTO() {
        return imgConfigDTO;
    }

    public CartMerchantGroup.MerchantInfoDTODTO getMerchantInfoDTO() {
        return merchantInfoDTO;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setGoodsDTOS(List<GoodsDTOSDTO> goodsDTOS) {
        this.goodsDTOS = goodsDTOS;
    }

    public void setImgConfigDTO(ImgConfigBean imgConfigDTO) {
        this.imgConfigDTO = imgConfigDTO;
    }

    public void setMerchantInfoDTO(CartMerchantGroup.MerchantInfoDTODTO merchantInfoDTO) {
        this.merchantInfoDTO = merchantInfoDTO;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * One goods line with identifiers, names, dimensions, transport fees, stock and sales counts,
     * and timestamps kept as strings.
     */
    public static class GoodsDTOSDTO implements Serializable {
        /**
         * Money fields use BigDecimal, so sums stay exact, e.g. 0.1 plus 0.2 gives 0.3 where
         * double arithmetic would not.
         */
        private BigDecimal amount;
        private String brandId;
        private String brandName;
        /**
         * categoryId is a Long while subcategoryId and brandId are Strings, so comparing or
         * joining these ids needs a conversion first.
         */
        private Long categoryId;
        private String categoryName;
        private String coverImageUrl;
        /**
         * Both timestamps are kept as raw strings; no parsing or format checks happen here.
         */
        private String createTime;
        private String description;
        /**
         * The elevator fee is a Long but the staircase fee is a BigDecimal, so combining them
         * needs a conversion such as BigDecimal.valueOf on the long.
         */
        private Long elevatorTransportationFee;
        private String goodsName;
        private String goodsSkuId;
        /**
         * Dimensions, weight and counts use wrapper types, so an absent value is null and unboxing
         * it to a primitive throws NullPointerException.
         */
        private Long height;
        private String id;
        private Long length;
        private String merchantId;
        /**
         * quantity and soldQuantity are separate counts; neither is derived from the other here.
         */
        private Integer quantity;
        private Integer soldQuantity;
        private String specId;
        private String specName;
        private BigDecimal staircaseTransportationFee;
        /**
         * state and status are both Longs and are only stored; no meaning or allowed range is
         * enforced by this class.
         */
        private Long state;
        private Long status;
        private String subcategoryId;
        private String subcategoryName;
        private String unitId;
        private String unitName;
        private String updateTime;
        private Integer weight;
        private Long width;

        /**
         * Getters return the stored values as they are, with no defaults substituted for null.
         */
        public BigDecimal getAmount() {
            return amount;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public Long getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDescription() {
            return description;
        }

        public Long getElevatorTransportationFee() {
            return elevatorTransportationFee;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsSkuId() {
            return goodsSkuId;
        }

        public Long getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        public Long getLength() {
            return length;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public Integer getSoldQuantity() {
            return soldQuantity;
        }

        public String getSpecId() {
            return specId;
        }

        public String getSpecName() {
            return specName;
        }

        public BigDecimal getStaircaseTransportationFee() {
            return staircaseTransportationFee;
        }

        public Long getState() {
            return state;
        }

        public Long getStatus() {
            return status;
        }

        public String getSubcategoryId() {
            return subcategoryId;
        }

        public String getSubcategoryName() {
            return subcategoryName;
        }

        public String getUnitId() {
            return unitId;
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

        public Long getWidth() {
            return width;
        }

        /**
         * Setters assign without validation, so null, negative or zero values are kept as given.
         */
        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setCategoryId(Long categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setElevatorTransportationFee(Long elevatorTransportationFee) {
            this.elevatorTransportationFee = elevatorTransportationFee;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsSkuId(String goodsSkuId) {
            this.goodsSkuId = goodsSkuId;
        }

        public void setHeight(Long height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLength(Long length) {
            this.length = length;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }

        public void setSoldQuantity(Integer soldQuantity) {
            this.soldQuantity = soldQuantity;
        }

        public void setSpecId(String specId) {
            this.specId = specId;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public void setStaircaseTransportationFee(BigDecimal staircaseTransportationFee) {
            this.staircaseTransportationFee = staircaseTransportationFee;
        }

        public void setState(Long state) {
            this.state = state;
        }

        public void setStatus(Long status) {
            this.status = status;
        }

        public void setSubcategoryId(String subcategoryId) {
            this.subcategoryId = subcategoryId;
        }

        public void setSubcategoryName(String subcategoryName) {
            this.subcategoryName = subcategoryName;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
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

        public void setWidth(Long width) {
            this.width = width;
        }
    }

}
