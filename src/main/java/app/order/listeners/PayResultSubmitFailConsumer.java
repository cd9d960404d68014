/*
 * Handles a failed payment result submit. It closes the upload fragment's dialog and shows a fixed
 * submit-failed toast. The received value is not read.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.PayResultUploadFragment;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 支付结果：提交失败
 */
public final class PayResultSubmitFailConsumer implements Consumer {
    public final PayResultUploadFragment payResultUploadFragment;

    public PayResultSubmitFailConsumer(PayResultUploadFragment payResultUploadFragment) {
        this.payResultUploadFragment = payResultUploadFragment;
    }

    @Override
    public final void accept(Object o) {
        // The dialog is dismissed first so the progress dialog ends along with the failed request.
        payResultUploadFragment.dismissDialog();
        ToastUtils.showShort("提交失败");
    }
}
