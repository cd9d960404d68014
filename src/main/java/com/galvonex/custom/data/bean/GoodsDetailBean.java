/*
 * Read-only goods detail as the server returns it, with getters only, so its fields are set by a
 * JSON mapper. Images come in two shapes: one comma-separated string for the cover gallery and
 * three single detail URLs. Price and sales count are boxed and may be null.
 */
package com.galvonex.custom.data.bean;

import java.math.BigDecimal;

/**
 * One goods with its merchant (goods/getById). coverImageUrl is a comma-separated list of images;
 * amount is null when the price is not shown.
 */
public class GoodsDetailBean {
    private String goodsId;
    private String goodsSkuId;
    private String merchantId;
    private String merchantName;
    private String goodsName;
    private String brandName;
    private String specName;
    private String unitName;
    /**
     * Exact decimal. Callers must handle null before formatting or doing arithmetic with it.
     */
    private BigDecimal amount;
    /**
     * Boxed, so it is null when absent. Unboxing it then throws.
     */
    private Integer soldQuantity;
    /**
     * Several URLs in one string, for example "a.jpg,b.jpg" gives two images. Splitting is left to
     * the caller.
     */
    private String coverImageUrl;
    /**
     * Three fixed slots rather than a list. Any of them may be null when the goods has fewer
     * detail pictures.
     */
    private String detailImageUrl1;
    private String detailImageUrl2;
    private String detailImageUrl3;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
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

    public Integer getSoldQuantity() {
        return soldQuantity;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public String getDetailImageUrl1() {
        return detailImageUrl1;
    }

    public String getDetailImageUrl2() {
        return detailImageUrl2;
    }

    public String getDetailImageUrl3() {
        return detailImageUrl3;
    }
}
