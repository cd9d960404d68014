package com.galvonex.custom.business.home;

/**
 * A hot brand shown on the home page (productBrand/hot).
 */
public class ProductBrandHotBean {
    private String id;
    private String brandLogo;

    public String getId() {
        return id;
    }

    public String getBrandLogo() {
        return brandLogo;
    }
}
