/*
 * Holds one user's account fields plus a nested member-detail record, through plain getters and
 * setters that neither check nor convert any value. The class is Serializable. Every value,
 * including the stored password string, passes through unchanged.
 */
package com.galvonex.custom.business.mine;

import java.io.Serializable;

// 用户信息实体类
public class InfoVo implements Serializable {

    /**
     * Typed Object, so it holds whatever was assigned, and callers must check the runtime type
     * before using it.
     */
    private Object createTime;
    private String headImg;
    private String id;
    private String invitationCode;
    private String lastLoginIp;
    private Object lastLoginTime;
    /**
     * Stays null until set, so callers must check it before reading nested details.
     */
    private MemberInfoDTODTO memberInfoDTO;
    private String memberNo;
    /**
     * An int that is 0 whenever it was never set; this class gives the codes no meaning.
     */
    private int memberStatus;
    private String nickName;
    private String password;
    private String phone;
    /**
     * Like memberStatus, a bare int code that defaults to 0.
     */
    private int type;
    private Object updateTime;

    /**
     * Returns the raw Object with no formatting.
     */
    public Object getCreateTime() {
        return createTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getId() {
        return id;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public Object getLastLoginTime() {
        return lastLoginTime;
    }

    /**
     * Returns the same nested instance that was stored, so changes made through it show here.
     */
    public MemberInfoDTODTO getMemberInfoDTO() {
        return memberInfoDTO;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public int getType() {
        return type;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public void setLastLoginTime(Object lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    /**
     * Accepts null and replaces any earlier nested record.
     */
    public void setMemberInfoDTO(MemberInfoDTODTO memberInfoDTO) {
        this.memberInfoDTO = memberInfoDTO;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Holds the identity and bank details stored against a member; like the outer class it only
     * stores and returns values.
     */
    public static class MemberInfoDTODTO {

        /**
         * authRemark and authStatus are int codes that default to 0; this class does not interpret
         * them.
         */
        private int authRemark;
        private int authStatus;
        /**
         * Typed Object like bankCardImg, so the values are not limited to strings.
         */
        private Object bankBranch;
        private Object bankCardImg;
        private String bankCardNo;
        private String bankName;
        /**
         * A String here, while the outer class stores its createTime and updateTime as Object.
         */
        private String createTime;
        private String id;
        private String idCardBackImg;
        private String idCardFrontImg;
        private String idCardNo;
        private String memberId;
        /**
         * nickName and phone are Object here but String in the outer class, so the two copies
         * cannot be assigned to each other without a cast or conversion.
         */
        private Object nickName;
        private Object phone;
        private String realName;
        /**
         * Another int code, 0 when unset.
         */
        private int status;
        private String updateTime;

        public int getAuthRemark() {
            return authRemark;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public Object getBankBranch() {
            return bankBranch;
        }

        public Object getBankCardImg() {
            return bankCardImg;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getIdCardBackImg() {
            return idCardBackImg;
        }

        public String getIdCardFrontImg() {
            return idCardFrontImg;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public String getMemberId() {
            return memberId;
        }

        public Object getNickName() {
            return nickName;
        }

        public Object getPhone() {
            return phone;
        }

        public String getRealName() {
            return realName;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setAuthRemark(int authRemark) {
            this.authRemark = authRemark;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public void setBankBranch(Object bankBranch) {
            this.bankBranch = bankBranch;
        }

        public void setBankCardImg(Object bankCardImg) {
            this.bankCardImg = bankCardImg;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdCardBackImg(String idCardBackImg) {
            this.idCardBackImg = idCardBackImg;
        }

        public void setIdCardFrontImg(String idCardFrontImg) {
            this.idCardFrontImg = idCardFrontImg;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setNickName(Object nickName) {
            this.nickName = nickName;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
