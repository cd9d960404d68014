/*
 * Holds one cart line item's display data (selection flag, image, name, spec, unit price and
 * quantity) as a plain mutable bean with a no-argument constructor and a getter and setter per
 * field; it does no validation.
 */
package com.galvonex.custom.business.cart;

import java.math.BigDecimal;

public class CartGoodsBean {
    private boolean isChecked;         // 是否选中(默认false)
    /**
     * Typed as Object, so any kind of image source can be stored here; readers must know what was
     * put in.
     */
    private Object imgUrl;             // 商品图片URL
    private String goodsName;          // 商品名称
    private String spec;               // 商品规格
    private BigDecimal price;          // 商品单价
    /**
     * A primitive, so an unset count reads as 0 rather than null.
     */
    private int count;                 // 商品数量

    public CartGoodsBean() {
    }

    // Getter和Setter方法
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public Object getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(Object imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
