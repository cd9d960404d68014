/*
 * Plain holder for one menu entry. Each field has a getter, and all but the icon URL also have a
 * setter.
 */
package com.galvonex.custom.data.bean;

/**
 * One menu entry: name, code, link type, category id and icon.
 */
public class MenuListBean {
    private String name;
    private String code;
    private String linkType;
    private String categoryId;
    /**
     * Has a getter but no setter, so only a reflective mapper or code inside this class can fill
     * it.
     */
    private String iconUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
