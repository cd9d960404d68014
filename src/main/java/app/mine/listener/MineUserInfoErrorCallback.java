/*
 * Failure callback for loading the user's profile data. It hides the loading dialog only when not
 * in silent mode and stops the pull-to-refresh animation if that layout is bound. It then shows a
 * long toast through StringUtils2 with a failure prefix and the message.
 */
package app.mine.listener;

import com.galvonex.custom.business.mine.MineFragment;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.databinding.MineBinding;
import app.text.StringUtils2;

/**
 * 用户信息加载失败回调
 */
public final class MineUserInfoErrorCallback implements DefaultErrorConsumer.ErrorCallBack {

    // 所属Fragment
    public final MineFragment fragment;

    // 为true时不关闭加载弹出框
    public final boolean silent;

    /**
     * 构造函数
     */
    public MineUserInfoErrorCallback(MineFragment fragment, boolean silent) {
        this.fragment = fragment;
        this.silent = silent;
    }

    @Override
    public void onFailed(int code, String message) {

        // The flag must match the one given to MineLoadingConsumer, which skips showing the dialog
        // when silent.
        if (!this.silent) {
            this.fragment.dismissDialog();
        }

        SmartRefreshLayout refreshLayout = this.fragment.binding.smartRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }

        StringUtils2.showLongToast("获取用户信息失败：", message);
    }
}
