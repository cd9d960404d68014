/*
 * Holds a main category's id and name, readable only through the two getters.
 */
package com.galvonex.custom.business.home;

/**
 * A main product category (productCategory/list).
 */
public class MainCategoryBean {
    private String id;
    private String categoryName;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
