/*
 * Shows a progress dialog with a fixed message on PayResultYanHuoFragment when it accepts any
 * value.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.PayResultYanHuoFragment;

import io.reactivex.functions.Consumer;

public final class PayResultUploadingConsumer2 implements Consumer {

    public final PayResultYanHuoFragment fragment;

    public PayResultUploadingConsumer2(PayResultYanHuoFragment payResultYanHuoFragment) {
        this.fragment = payResultYanHuoFragment;
    }

    @Override
    public final void accept(Object obj) {
        // PayResultUploadFailConsumer2 is one of the handlers that later dismisses this dialog.
        fragment.showDialog("\u4e0a\u4f20\u4e2d...");
    }
}
