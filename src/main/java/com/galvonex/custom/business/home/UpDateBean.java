/*
 * Holds twenty fields as a plain mutable bean, with one getter and setter per field and no logic
 * or validation. Goods, SKU and order IDs are Strings, price is a BigDecimal, id and quantity are
 * ints, and names, image, dimensions, status and timestamps are typed Object. Unlike
 * StockShortageNoteDTOS it does not implement Serializable, so it cannot be put into a Bundle with
 * putSerializable as it stands.
 */
package com.galvonex.custom.business.home;

import java.math.BigDecimal;

public class UpDateBean {

    /**
     * Fields typed Object accept a value of any type and start as null. Readers must check the
     * runtime type before casting one.
     */
    private Object brandName;
    private Object createTime;
    private String goodsId;
    private Object goodsImg;
    private Object goodsName;
    private String goodsSkuId;
    private Object height;
    /**
     * id and quantity are primitives, so an unset value reads as 0, never null.
     */
    private int id;
    private Object length;
    private String memberId;
    private String memberOrderId;
    private Object merchantId;
    /**
     * BigDecimal keeps exact decimal digits. Compare prices with compareTo, because equals also
     * compares scale: 2.0 and 2.00 are not equal under equals.
     */
    private BigDecimal price;
    private int quantity;
    private Object specName;
    private Object status;
    private Object unitName;
    private Object updateTime;
    private Object weight;
    private Object width;

    public Object getBrandName() {
        return this.brandName;
    }

    public Object getCreateTime() {
        return this.createTime;
    }

    /**
     * The field is a String, but this getter returns Object, so callers need a cast or toString.
     * setGoodsId still takes a String.
     */
    public Object getGoodsId() {
        return this.goodsId;
    }

    public Object getGoodsImg() {
        return this.goodsImg;
    }

    public Object getGoodsName() {
        return this.goodsName;
    }

    public String getGoodsSkuId() {
        return this.goodsSkuId;
    }

    public Object getHeight() {
        return this.height;
    }

    public int getId() {
        return this.id;
    }

    public Object getLength() {
        return this.length;
    }

    /**
     * Returns the String field as Object, so callers must cast it back, while setMemberId takes a
     * String.
     */
    public Object getMemberId() {
        return this.memberId;
    }

    public String getMemberOrderId() {
        return this.memberOrderId;
    }

    public Object getMerchantId() {
        return this.merchantId;
    }

    public BigDecimal getPrice() {
        return this.price;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public Object getSpecName() {
        return this.specName;
    }

    public Object getStatus() {
        return this.status;
    }

    public Object getUnitName() {
        return this.unitName;
    }

    public Object getUpdateTime() {
        return this.updateTime;
    }

    public Object getWeight() {
        return this.weight;
    }

    public Object getWidth() {
        return this.width;
    }

    public void setBrandName(final Object brandName) {
        this.brandName = brandName;
    }

    public void setCreateTime(final Object createTime) {
        this.createTime = createTime;
    }

    public void setGoodsId(final String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImg(final Object goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setGoodsName(final Object goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsSkuId(final String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setHeight(final Object height) {
        this.height = height;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public void setLength(final Object length) {
        this.length = length;
    }

    public void setMemberId(final String memberId) {
        this.memberId = memberId;
    }

    public void setMemberOrderId(final String memberOrderId) {
        this.memberOrderId = memberOrderId;
    }

    public void setMerchantId(final Object merchantId) {
        this.merchantId = merchantId;
    }

    public void setPrice(final BigDecimal price) {
        this.price = price;
    }

    public void setQuantity(final int quantity) {
        this.quantity = quantity;
    }

    public void setSpecName(final Object specName) {
        this.specName = specName;
    }

    public void setStatus(final Object status) {
        this.status = status;
    }

    public void setUnitName(final Object unitName) {
        this.unitName = unitName;
    }

    public void setUpdateTime(final Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setWeight(final Object weight) {
        this.weight = weight;
    }

    public void setWidth(final Object width) {
        this.width = width;
    }
}
