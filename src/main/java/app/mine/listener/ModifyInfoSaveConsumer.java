/*
 * Handles the save response for the personal info editing screen. The progress dialog is hidden
 * first. On success a toast appears and the host activity finishes, returning to the previous
 * page. Otherwise the server's message is shown and the page stays open for another attempt.
 */
package app.mine.listener;

import com.galvonex.custom.business.mine.ModifyInfoFragment;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 保存结果回调
 */
public final class ModifyInfoSaveConsumer implements Consumer<ResponseData<Boolean>> {

    // 所属Fragment
    public final ModifyInfoFragment fragment;

    /**
     * 构造函数
     */
    public ModifyInfoSaveConsumer(ModifyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ResponseData<Boolean> responseData) {

        // 隐藏弹出框
        this.fragment.dismissDialog();

        if (responseData.isSuceess()) {

            ToastUtils.showLong("保存成功");

            // 关闭当前页，返回上一页
            this.fragment.getActivity().finish();

        } else {

            ToastUtils.showLong(responseData.msg);
        }
    }
}
