/*
 * Holds one goods entry for display: name, brand, spec, price and an int image reference, all set
 * once in the constructor and only read afterwards.
 */
package com.galvonex.custom.business.home;

import java.math.BigDecimal;

public class SearchGoodsBean {

    private String name;
    private String brand;
    private BigDecimal price;
    private String spec;
    private int imgRes;

    /**
     * Takes spec before price, unlike the field order.
     */
    public SearchGoodsBean(String name, String brand, String spec, BigDecimal price, int imgRes) {
        this.name = name;
        this.brand = brand;
        this.spec = spec;
        this.price = price;
        this.imgRes = imgRes;
    }

    public String getBrand() {
        return brand;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getSpec() {
        return spec;
    }
}
