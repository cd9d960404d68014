package com.galvonex.custom.business.home;

/**
 * A brand of the product list filter (productBrand/list). The client adds an entry "全部" with no id.
 */
public class ProductBrandListBean {
    private String id;
    private String brandName;

    public String getId() {
        return id;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
