/*
 * Closes PayResultYanHuoFragment's dialog and toasts a fixed message whenever it accepts a value,
 * which it ignores.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.PayResultYanHuoFragment;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class PayResultSubmitFailConsumer2 implements Consumer {

    public final PayResultYanHuoFragment fragment;

    public PayResultSubmitFailConsumer2(PayResultYanHuoFragment payResultYanHuoFragment) {
        this.fragment = payResultYanHuoFragment;
    }

    @Override
    public final void accept(Object obj) {
        // Dismisses the dialog that PayResultSubmitConsumer or PayResultUploadingConsumer2 can
        // show on the same fragment.
        fragment.dismissDialog();
        ToastUtils.showShort("\u63d0\u4ea4\u5931\u8d25");
    }
}
