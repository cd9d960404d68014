/*
 * Holds one goods row shared by several list requests. Besides the goods and price fields, it
 * carries quantity, which the cart controls can read to show the current count.
 */
package com.galvonex.custom.business.home;

import java.math.BigDecimal;

/**
 * One goods row (goods/memberList, goods/list, goods/listByGoodsId). quantity is how many of it
 * the member has in the cart.
 */
public class ProductListBean {
    private String goodsId;
    private String goodsSkuId;
    private String merchantId;
    private String goodsName;
    private String brandName;
    private String specName;
    private String unitName;
    /**
     * The price is kept as BigDecimal so it stays exact. It is null when never set.
     */
    private BigDecimal amount;
    private String coverImageUrl;
    /**
     * A primitive int, so it reads 0 rather than null when the response leaves it out, which looks
     * the same as none in the cart.
     */
    private int quantity;

    /**
     * The getter is spelled getGoodsid while the field is goodsId, so callers must use this exact
     * name.
     */
    public String getGoodsid() {
        return goodsId;
    }

    public String getGoodsSkuId() {
        return goodsSkuId;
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

    public int getQuantity() {
        return quantity;
    }
}
