/*
 * Carries one recommended member as mutable Serializable properties, with a nested MemberInfoDTO
 * for that member's profile details. RecommendListAdapter reads the avatar, the nickname, the
 * nested realName and the two amounts, and handles a null in each of them. The setters store
 * values as given, with no checks.
 */
package com.galvonex.custom.business.mine;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing
 * fields changes it, and copies serialized before the change no longer deserialize.
 */
public class RecommendListBean implements Serializable {
    /**
     * May be null; the adapter renders null as 0.00.
     */
    private BigDecimal commissionAmount;
    private String createTime;
    /**
     * When null or empty, the adapter shows default_avatar instead.
     */
    private String headImg;
    /**
     * Primitive fields default to 0 when never set, so an id of 0 cannot be told apart from an
     * absent one.
     */
    private long id;
    private String invitationCode;
    private String lastLoginIp;
    private String lastLoginTime;
    /**
     * Nullable; the adapter checks it before reading realName. Its type must also stay
     * Serializable, because this field is not transient and serializing the outer object would
     * otherwise throw NotSerializableException.
     */
    private MemberInfoDTO memberInfoDTO;
    private String memberNo;
    /**
     * Like the other int fields, this reads 0 when never set.
     */
    private int memberStatus;
    /**
     * First choice for the displayed name; the adapter masks an eleven-digit value.
     */
    private String nickName;
    /**
     * Same null handling as commissionAmount: shown as 0.00 when null.
     */
    private BigDecimal orderAmount;
    private String password;
    private String phone;
    private long recommendMemberId;
    private int type;
    private String updateTime;
    private int vipFlag;

    public BigDecimal getCommissionAmount() {
        return commissionAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public long getId() {
        return id;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public MemberInfoDTO getMemberInfoDTO() {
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

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public long getRecommendMemberId() {
        return recommendMemberId;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    /**
     * Accepts null, which is why the adapter guards both amounts before formatting.
     */
    public void setCommissionAmount(BigDecimal commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    /**
     * Accepts null; the adapter then skips straight to the anonymous fallback name.
     */
    public void setMemberInfoDTO(MemberInfoDTO memberInfoDTO) {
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

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRecommendMemberId(long recommendMemberId) {
        this.recommendMemberId = recommendMemberId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVipFlag(int vipFlag) {
        this.vipFlag = vipFlag;
    }

    /**
     * Static, so it can be created and serialized without an enclosing RecommendListBean instance.
     */
    public static class MemberInfoDTO implements Serializable {
        private int authRemark;
        private int authStatus;
        private String bankBranch;
        private String bankCardImg;
        private String bankCardNo;
        private String bankName;
        private String createTime;
        private long id;
        private String idCardBackImg;
        private String idCardFrontImg;
        private String idCardNo;
        /**
         * Like the outer ids, reads 0 when never set.
         */
        private long memberId;
        private String nickName;
        private String phone;
        /**
         * Second choice for the displayed name, used only when the outer nickName is empty and
         * this object exists.
         */
        private String realName;
        private int status;
        private String updateTime;

        public int getAuthRemark() {
            return authRemark;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public String getBankCardImg() {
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

        public long getId() {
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

        public long getMemberId() {
            return memberId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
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

        public void setBankBranch(String bankBranch) {
            this.bankBranch = bankBranch;
        }

        public void setBankCardImg(String bankCardImg) {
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

        public void setId(long id) {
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

        public void setMemberId(long memberId) {
            this.memberId = memberId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPhone(String phone) {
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
