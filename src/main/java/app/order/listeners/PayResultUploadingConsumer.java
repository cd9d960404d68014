/*
 * Shows the payment result fragment's progress dialog with an uploading label, whatever value is
 * passed in.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.PayResultUploadFragment;

import io.reactivex.functions.Consumer;

/**
 * 支付结果：上传中
 */
public final class PayResultUploadingConsumer implements Consumer {
    public final PayResultUploadFragment payResultUploadFragment;

    public PayResultUploadingConsumer(PayResultUploadFragment payResultUploadFragment) {
        this.payResultUploadFragment = payResultUploadFragment;
    }

    @Override
    public final void accept(Object o) {
        // PayResultUploadFailConsumer later dismisses this same fragment's dialog.
        payResultUploadFragment.showDialog("上传中...");
    }
}
