/*
 * Holds one hot goods entry as private fields behind getters. Nothing shown sets the fields, so
 * their values come from outside this class.
 */
package com.galvonex.custom.business.home;

import java.math.BigDecimal;

/**
 * One row of the home page's hot goods list (goods/hotList).
 */
public class GoodsHotListBean {
    private String goodsId;
    private String merchantId;
    private String goodsName;
    private String brandName;
    private String specName;
    private String unitName;
    /**
     * BigDecimal keeps the price exact in decimal. The field is null when never set, so formatting
     * code must allow for that.
     */
    private BigDecimal amount;
    private String coverImageUrl;

    public String getGoodsId() {
        return goodsId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getSpecName() {
        return specName;
    }

    public String getUnitName() {
        return unitName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }
}
