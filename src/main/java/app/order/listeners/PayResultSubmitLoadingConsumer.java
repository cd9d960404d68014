/*
 * Whenever called, this shows the payment result fragment's progress dialog with a submitting
 * label.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.PayResultUploadFragment;

import io.reactivex.functions.Consumer;

/**
 * 支付结果：提交中
 */
public final class PayResultSubmitLoadingConsumer implements Consumer {
    public final PayResultUploadFragment payResultUploadFragment;

    public PayResultSubmitLoadingConsumer(PayResultUploadFragment payResultUploadFragment) {
        this.payResultUploadFragment = payResultUploadFragment;
    }

    @Override
    public final void accept(Object o) {
        // The raw Consumer accepts any value and ignores it. Only the timing of the call matters.
        payResultUploadFragment.showDialog("提交中...");
    }
}
