/*
 * Failure callback for saving personal info. It hides the progress dialog and shows a long toast
 * made of a save-failure prefix plus the message. The numeric code is not used.
 */
package app.mine.listener;

import com.galvonex.custom.business.mine.ModifyInfoFragment;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 保存个人信息错误回调
 */
public final class ModifyInfoSaveErrorCallback implements DefaultErrorConsumer.ErrorCallBack {

    // 所属Fragment
    public final ModifyInfoFragment fragment;

    /**
     * 构造函数
     */
    public ModifyInfoSaveErrorCallback(ModifyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(int code, String message) {
        this.fragment.dismissDialog();
        ToastUtils.showLong("保存失败：" + message);
    }
}
