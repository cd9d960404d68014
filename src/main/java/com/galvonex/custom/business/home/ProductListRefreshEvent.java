/*
 * A mutable pair of goods id and merchant id, set by the constructor and replaceable through
 * setters, with no validation or special handling of null values.
 */
package com.galvonex.custom.business.home;

/**
 * 产品列表刷新事件
 */
public class ProductListRefreshEvent {
    private String goodsId;
    private String merchantId;

    public ProductListRefreshEvent(String goodsId, String merchantId) {
        this.goodsId = goodsId;
        this.merchantId = merchantId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
