/*
 * Event object that carries one int action code, meant to be one of the constants below.
 */
package com.galvonex.custom.common.http.service;

public class RxEvent {
    //重新加载用户信息
    public static final int EVENT_REFRESH_USERINFO = 10001;
    //退出登录
    public static final int EVENT_LOGIN_OUT = 10003;
    //刷新一级
    public static final int EVENT_REFRESH_TAB_1 = 10004;
    //选中一级
    public static final int EVENT_SELECT_TAB_1 = 10005;

    /**
     * Public and not final, so any holder can change it after construction.
     */
    public int action;

    public RxEvent(int action) {
        this.action = action;
    }

}
