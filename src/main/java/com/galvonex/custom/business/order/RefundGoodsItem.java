/*
 * Carries one returnable order line between the goods picker and the refund application screen,
 * holding its display text, unit price, how many can be returned and how many the user chose. It
 * implements Serializable so a list of these items can travel in a Bundle through putSerializable,
 * which also needs every field to be serializable; String, BigDecimal and Integer all are.
 */
package com.galvonex.custom.business.order;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 退货商品项实体类
 */
public class RefundGoodsItem implements Serializable {
    private String id; // 订单商品ID
    private String goodsName; // 商品名称
    private String brandName; // 品牌名称
    private String specName; // 规格名称
    /**
     * Multiplied by refundQuantity for the row total; the picker substitutes zero for a missing
     * price.
     */
    private BigDecimal price; // 商品价格
    /**
     * Boxed, so it may be null; the picker only builds items where it is above zero.
     */
    private Integer refundableQuantity; // 可退货数量
    /**
     * Boxed; the picker sets it to 0 on creation and compares it with > 0, which would throw on
     * null.
     */
    private Integer refundQuantity; // 退货数量
    private String goodsSkuId; // 商品SKU ID
    private String memberOrderId; // 订单ID

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Integer getRefundableQuantity() {
        return refundableQuantity;
    }

    public void setRefundableQuantity(Integer refundableQuantity) {
        this.refundableQuantity = refundableQuantity;
    }

    public Integer getRefundQuantity() {
        return refundQuantity;
    }

    public void setRefundQuantity(Integer refundQuantity) {
        this.refundQuantity = refundQuantity;
    }

    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public String getMemberOrderId() {
        return memberOrderId;
    }

    public void setMemberOrderId(String memberOrderId) {
        this.memberOrderId = memberOrderId;
    }
}
