/*
 * Failure callback for fetching version info on the about screen. It hides the fragment's progress
 * dialog and shows a long toast made of a fixed prefix and the message. The code is ignored.
 */
package app.mine.listener;

import com.galvonex.custom.business.mine.AboutUsFragment;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 版本信息错误回调
 */
public final class VersionInfoErrorCallback implements DefaultErrorConsumer.ErrorCallBack {

    // 所属Fragment
    public final AboutUsFragment fragment;

    /**
     * 构造函数
     */
    public VersionInfoErrorCallback(AboutUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(int code, String message) {
        this.fragment.dismissDialog();
        ToastUtils.showLong("获取版本信息失败：" + message);
    }
}
