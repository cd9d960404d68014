/*
 * Handles the bank verification submit response. The progress dialog is hidden first, whatever the
 * outcome. On success a confirmation toast appears, the host activity finishes and a refresh event
 * string is posted on the default EventBus. On failure the server message is shown, or a fixed
 * fallback text when that message is null.
 */
package app.mine.listener;

import com.galvonex.custom.business.mine.BankAuthFragment;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 银行认证提交结果回调
 */
public final class BankAuthSubmitConsumer implements Consumer<ResponseData<Long>> {

    // 所属Fragment
    public final BankAuthFragment fragment;

    /**
     * 构造函数
     */
    public BankAuthSubmitConsumer(BankAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ResponseData<Long> responseData) {
        this.fragment.dismissDialog();
        if (responseData.isSuceess()) {
            ToastUtils.showShort("认证信息提交成功");
            // When the fragment is detached, both the finish and the refresh event are skipped,
            // though the success toast has already shown.
            if (this.fragment.getActivity() != null) {
                this.fragment.getActivity().finish();
                EventBus.getDefault().post("onRefreshRenZheng");
            }
        } else {
            String hint = responseData.msg;
            if (hint == null) {
                hint = "提交失败";
            }
            ToastUtils.showShort(hint);
        }
    }
}
