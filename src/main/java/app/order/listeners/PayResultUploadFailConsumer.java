/*
 * Handles a failed image upload on the payment result page. It closes the dialog and shows a fixed
 * upload-failed toast, ignoring the received value.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.PayResultUploadFragment;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 支付结果：上传失败
 */
public final class PayResultUploadFailConsumer implements Consumer {
    public final PayResultUploadFragment payResultUploadFragment;

    public PayResultUploadFailConsumer(PayResultUploadFragment payResultUploadFragment) {
        this.payResultUploadFragment = payResultUploadFragment;
    }

    @Override
    public final void accept(Object o) {
        // The dialog is dismissed before the toast so the upload progress dialog does not stay
        // open.
        payResultUploadFragment.dismissDialog();
        ToastUtils.showShort("上传失败");
    }
}
