/*
 * Failure callback for the logout request that still logs the user out locally. It hides the
 * progress dialog and calls AppData's logout. It then starts the login screen in a new task with
 * the old stack cleared, finishes the current activity and finally shows a long toast with the
 * failure message.
 */
package app.mine.listener;

import android.content.Intent;

import com.galvonex.custom.business.login.LoginActivity;
import com.galvonex.custom.business.mine.MineFragment;
import com.galvonex.custom.common.AppData;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 退出登录失败回调
 */
public final class MineLogoutErrorCallback implements DefaultErrorConsumer.ErrorCallBack {

    // 所属Fragment
    public final MineFragment fragment;

    /**
     * 构造函数
     */
    public MineLogoutErrorCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(int code, String message) {

        this.fragment.dismissDialog();
        // Local logout runs even though the server call failed, so on this path the app does not
        // stay signed in after a logout attempt.
        AppData.instance().logout();

        // 跳转登录页
        Intent intent = new Intent(this.fragment.getActivity(), LoginActivity.class);
        intent.setFlags(
                // 在新任务中启动登录页，并清空原有任务栈
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
        );
        this.fragment.startActivity(intent);
        this.fragment.getActivity().finish();

        ToastUtils.showLong("退出失败：" + message);
    }
}
