/*
 * Failure callback for loading bank verification data. It hides the fragment's progress dialog and
 * shows a short toast made of a load-failure prefix plus the message. The numeric code is ignored.
 */
package app.mine.listener;

import com.galvonex.custom.business.mine.BankAuthFragment;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 加载信息错误回调
 */
public final class BankAuthLoadErrorCallback implements DefaultErrorConsumer.ErrorCallBack {

    // 所属Fragment
    public final BankAuthFragment fragment;

    /**
     * 构造函数
     */
    public BankAuthLoadErrorCallback(BankAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(int code, String message) {
        this.fragment.dismissDialog();
        ToastUtils.showShort("加载失败：" + message);
    }
}
