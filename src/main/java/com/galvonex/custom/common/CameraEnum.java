package com.galvonex.custom.common;

/**
 * valueOf lookups must match the mixed-case names exactly, e.g. Bank or agent.
 */
public enum CameraEnum {
    CARD_ZM,//身份证正面
    CARD_FM,//身份证反面
    Bank,//银行卡
    Head,//头像
    agent//代理
}
