/*
 * Consumer that marks the start of a load on the profile screen by showing a loading dialog,
 * unless it was built in silent mode.
 */
package app.mine.listener;

import com.galvonex.custom.business.mine.MineFragment;

import io.reactivex.functions.Consumer;

/**
 * 正在加载中回调
 */
public final class MineLoadingConsumer implements Consumer<Object> {

    // 所属Fragment
    public final MineFragment fragment;
    // 为true时不显示加载弹出框
    public final boolean silent;

    /**
     * 构造函数
     */
    public MineLoadingConsumer(MineFragment fragment, boolean silent) {
        this.fragment = fragment;
        this.silent = silent;
    }

    @Override
    public void accept(Object o) {

        // With silent set, no dialog appears here, so MineUserInfoErrorCallback must be built with
        // the same flag so that it skips dismissing a dialog that was never shown.
        if (!this.silent) {
            this.fragment.showDialog("加载中...");
        }
    }
}
