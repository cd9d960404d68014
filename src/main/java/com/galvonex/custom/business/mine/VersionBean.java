/*
 * Plain holder for an app update description: force flag, version code, title, text and download
 * address, read and changed through getters and setters.
 */
package com.galvonex.custom.business.mine;

public class VersionBean {
    /**
     * Kept as an int rather than a boolean; the class itself gives no meaning to its values.
     */
    private int forceUpdate; //是否强制更新
    private String updateContent; //更新内容
    private int versionCode;
    private String updateTitle; //更新标题
    private String downloadUrl; //下载地址

    /**
     * Parameter order differs from field order: versionCode comes second and updateTitle comes
     * before updateContent, so positional calls must follow this list.
     */
    public VersionBean(int forceUpdate, int versionCode, String updateTitle, String updateContent, String downloadUrl) {
        this.forceUpdate = forceUpdate;
        this.versionCode = versionCode;
        this.updateTitle = updateTitle;
        this.updateContent = updateContent;
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
