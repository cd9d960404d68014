/*
 * Closes PayResultYanHuoFragment's dialog and toasts a fixed message, ignoring the value it
 * accepts.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.PayResultYanHuoFragment;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class PayResultUploadFailConsumer2 implements Consumer {

    public final PayResultYanHuoFragment fragment;

    public PayResultUploadFailConsumer2(PayResultYanHuoFragment payResultYanHuoFragment) {
        this.fragment = payResultYanHuoFragment;
    }

    @Override
    public final void accept(Object obj) {
        // Pairs with PayResultUploadingConsumer2, which shows a dialog on the same fragment.
        fragment.dismissDialog();
        ToastUtils.showShort("\u4e0a\u4f20\u5931\u8d25");
    }
}
