/*
 * Handles the refund application response. It always dismisses the dialog first. On success it
 * shows a toast, posts an onRefresh event on the default EventBus, and finishes through the view
 * model. Otherwise it shows the server message, or a fallback, in a long toast.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.RefundApplyFragment;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请退款：接口返回
 */
public final class RefundApplyResultConsumer implements Consumer {
    public final RefundApplyFragment refundApplyFragment;

    public RefundApplyResultConsumer(RefundApplyFragment refundApplyFragment) {
        this.refundApplyFragment = refundApplyFragment;
    }

    @Override
    public final void accept(Object o) {
        ResponseData responseData = (ResponseData) o;
        refundApplyFragment.dismissDialog();
        // A null response counts as a failure and falls to the else branch.
        if (responseData != null && responseData.isSuceess()) {
            ToastUtils.showShort("申请退款成功！");
            // 发送刷新事件
            EventBus.getDefault().post("onRefresh");
            // The refresh event is posted before the page is finished.
            refundApplyFragment.viewModel.finish();
        } else {
            // For example, a failed response whose msg is null shows the fixed apply-failed text.
            String message = responseData != null && responseData.msg != null ? responseData.msg : "申请失败";
            ToastUtils.showLong(message);
        }
    }
}
