/*
 * Stateless withdrawal failure callback, shared through one static instance. It shows a long toast
 * through StringUtils2 joining a failure prefix and the message, and touches no dialog.
 */
package app.mine.listener;

import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import app.text.StringUtils2;

/**
 * 提现失败回调
 */
public final class MyWalletWithdrawErrorCallback implements DefaultErrorConsumer.ErrorCallBack {

    /**
     * 唯一实例
     */
    public static final MyWalletWithdrawErrorCallback INSTANCE = new MyWalletWithdrawErrorCallback();

    @Override
    public void onFailed(int code, String message) {
        StringUtils2.showLongToast("提现失败：", message);
    }
}
