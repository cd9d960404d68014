/*
 * Shows a progress dialog with a fixed message on PayResultYanHuoFragment whenever it accepts a
 * value, which it ignores.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.PayResultYanHuoFragment;

import io.reactivex.functions.Consumer;

public final class PayResultSubmitConsumer implements Consumer {

    public final PayResultYanHuoFragment fragment;

    public PayResultSubmitConsumer(PayResultYanHuoFragment payResultYanHuoFragment) {
        this.fragment = payResultYanHuoFragment;
    }

    @Override
    public final void accept(Object obj) {
        // Uses the same message text as ApplyLoadingConsumer.
        fragment.showDialog("\u63d0\u4ea4\u4e2d...");
    }
}
