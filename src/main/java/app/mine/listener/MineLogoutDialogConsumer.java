/*
 * Consumer that ignores its input and shows the profile fragment's progress dialog with a
 * logging-out message; both logout result handlers dismiss it.
 */
package app.mine.listener;

import com.galvonex.custom.business.mine.MineFragment;

import io.reactivex.functions.Consumer;

/**
 * 正在退出登录回调
 */
public final class MineLogoutDialogConsumer implements Consumer<Object> {

    // 所属Fragment
    public final MineFragment fragment;

    /**
     * 构造函数
     */
    public MineLogoutDialogConsumer(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {

        this.fragment.showDialog("正在退出登录...");
    }
}
