/*
 * Holds one subcategory record: its id, parent category id, name, sort order, status and
 * timestamps, plus a selection flag. Every field is read and written through plain getters and
 * setters with no checks.
 */
package com.galvonex.custom.business.home;

public class ProductSubCategoryBean {

    private String id;
    private String categoryId;
    private String subcategoryName;
    private int sort;
    private int status;
    private String createTime;
    private String updateTime;
    /**
     * Starts false for each new instance; only setSelected changes it, and no other field depends
     * on it.
     */
    private boolean isSelected = false;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public String getSubcategoryName() {
        return subcategoryName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubcategoryName(String subcategoryName) {
        this.subcategoryName = subcategoryName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
