/*
 * Handles the logout response on the profile screen. The progress dialog is hidden and AppData's
 * logout is called before the result is checked, so both outcomes leave the user logged out
 * locally. Success and failure differ only in the toast text: a fixed success message, or the
 * server's message. Either way the login screen starts in a new task with the old task stack
 * cleared, and the current activity is finished.
 */
package app.mine.listener;

import android.content.Intent;

import com.galvonex.custom.business.login.LoginActivity;
import com.galvonex.custom.business.mine.MineFragment;
import com.galvonex.custom.common.AppData;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 退出登录结果回调
 */
public final class MineLogoutResultConsumer implements Consumer<ResponseData<Boolean>> {

    // 所属Fragment
    public final MineFragment fragment;

    /**
     * 构造函数
     */
    public MineLogoutResultConsumer(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ResponseData<Boolean> responseData) {

        this.fragment.dismissDialog();
        // This runs before the success check, so a server-side refusal still signs the user out on
        // this device.
        AppData.instance().logout();

        // 退出登录成功
        if (responseData.isSuceess()) {

            ToastUtils.showLong("退出登录成功");

            // 跳转登录页
            Intent intent = new Intent(this.fragment.getActivity(), LoginActivity.class);
            intent.setFlags(
                    // 在新任务中启动登录页，并清空原有任务栈
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
            );
            this.fragment.startActivity(intent);
            this.fragment.getActivity().finish();

        } else {

            ToastUtils.showLong(responseData.msg);

            // 跳转登录页
            Intent intent = new Intent(this.fragment.getActivity(), LoginActivity.class);
            intent.setFlags(
                    // 在新任务中启动登录页，并清空原有任务栈
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
            );
            this.fragment.startActivity(intent);
            this.fragment.getActivity().finish();
        }
    }
}
