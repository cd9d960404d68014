/*
 * Serializable holder for the login response. LoginActivity.saveLoginInfo receives it as
 * response.data, marks it logged in and passes it to UserUtils for storage. Fields are plain
 * values with getters and setters, and only getPhone changes what it returns.
 */
package com.galvonex.custom.business.login;

import java.io.Serializable;

public class LoginVo implements Serializable {
    private String memberNo;
    private String accessToken;
    private String refreshToken;
    private String headImg;
    private String nickName;
    //是否在线登录
    private Boolean isLogin=false;

    private String invitationCode;
    private String phone;
    /**
     * A primitive, so it reads 0 when never set.
     */
    private int authStatus;

    public String getAccessToken() {
        return accessToken;
    }

    public int getAuthStatus() {
        return authStatus;

    }

    public String getHeadImg() {
        return headImg;

    }

    public String getInvitationCode() {
        return invitationCode;

    }


    public Boolean getLogin() {
        return isLogin;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public String getNickName() {
        return nickName;

    }


    public String getPhone() {

        // Null becomes an empty string, so callers can use the result without a null check; the
        // other getters return fields as stored.
        return phone == null ? "" : phone;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setLogin(Boolean login) {
        isLogin = login;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }


}
