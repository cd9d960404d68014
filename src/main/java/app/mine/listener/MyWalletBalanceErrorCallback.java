/*
 * Failure callback for loading the wallet balance. It hides the shared progress dialog and shows a
 * long toast made of a fixed prefix and the message. The code argument is ignored.
 */
package app.mine.listener;

import com.galvonex.custom.business.mine.MyWalletFragment;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 加载余额失败回调
 */
public final class MyWalletBalanceErrorCallback implements DefaultErrorConsumer.ErrorCallBack {

    // 所属Fragment
    public final MyWalletFragment fragment;

    /**
     * 构造函数
     */
    public MyWalletBalanceErrorCallback(MyWalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(int code, String message) {
        this.fragment.dismissDialog();
        ToastUtils.showLong("加载余额失败：" + message);
    }
}
