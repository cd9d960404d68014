package com.galvonex.custom.data.bean;

import java.io.Serializable;

/**
 * 认证信息：IdAuthFragment 填写身份信息，BankAuthFragment 补充收款信息后整体提交。
 * Field names are the JSON names of /api/member/memberInfo/addOrUpdate.
 */
public class IdAuthInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String realName;
    public String idCardNo;
    public String idCardFrontImg;
    public String idCardBackImg;
    public String bankCardImg;
    public String bankCardNo;
    public String bankName;
}
