package com.galvonex.custom.business.home;

/**
 * A category entry shown by name.
 */
public class CategoryBean {
    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }
}
