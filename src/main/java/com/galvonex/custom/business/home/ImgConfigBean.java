package com.galvonex.custom.business.home;

import java.io.Serializable;

/**
 * A banner or merchant activity (imgConfig/list, and imgConfigDTO of shops and orders).
 * Serializable, so it can be put into a Bundle with putSerializable.
 */
public class ImgConfigBean implements Serializable {
    private String id;
    private String img;
    private String title;
    private String jumpUrl;
    private String activityUrl;
    private String imgDetail;
    private String merchantId;
    private String merchantName;
    private String rule;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getImgDetail() {
        return imgDetail;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getRule() {
        return rule;
    }
}
