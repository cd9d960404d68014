/*
 * Groups cart goods under one shop, with the shop's name and the shop's own selection flag, as a
 * mutable bean with getters and setters.
 */
package com.galvonex.custom.business.cart;

import java.util.List;

public class CartShopBean {
    private boolean isChecked;         // 店铺是否选中(默认false)
    private String shopName;           // 店铺名称
    /**
     * Null until setGoodsList is called; the getter returns the stored list reference itself.
     */
    private List<CartGoodsBean> goodsList; // 店铺商品数据列表

    public CartShopBean() {
    }

    // Getter和Setter方法
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<CartGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<CartGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

}
