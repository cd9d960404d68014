/*
 * Carries a note made of ten String fields, with one plain getter and setter per field and no
 * validation, so each field is null until set. Because it is Serializable, it can travel in a
 * Bundle or Intent through putSerializable.
 */
package com.galvonex.custom.business.home;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping fields makes copies serialized earlier unreadable.
 */
public class StockShortageNoteDTOS implements Serializable {
    /**
     * Times are kept as plain strings and never parsed here. Ordering them by comparing strings
     * works only if the sender's format sorts that way.
     */
    private String createTime;
    private String imageRemark;
    private String memberId;
    private String merchantOrderId;

    private String shortageDesc;
    private String updateTime;

    private String id;
    private String imageUrl;
    private String merchantId;
    private String memberOrderId;

    public String getCreateTime() {
        return this.createTime;
    }

    public String getId() {
        return this.id;
    }

    public String getImageRemark() {
        return this.imageRemark;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getMemberOrderId() {
        return this.memberOrderId;
    }

    public String getMerchantId() {
        return this.merchantId;
    }

    public String getMerchantOrderId() {
        return this.merchantOrderId;
    }

    public String getShortageDesc() {
        return this.shortageDesc;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setCreateTime(final String createTime) {
        this.createTime = createTime;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setImageRemark(final String imageRemark) {
        this.imageRemark = imageRemark;
    }

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMemberId(final String memberId) {
        this.memberId = memberId;
    }

    public void setMemberOrderId(final String memberOrderId) {
        this.memberOrderId = memberOrderId;
    }

    public void setMerchantId(final String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantOrderId(final String merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public void setShortageDesc(final String shortageDesc) {
        this.shortageDesc = shortageDesc;
    }

    public void setUpdateTime(final String updateTime) {
        this.updateTime = updateTime;
    }
}
