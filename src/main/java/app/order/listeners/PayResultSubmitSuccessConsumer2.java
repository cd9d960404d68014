/*
 * Closes the dialog and toasts a fixed message. Then, if the fragment still has an activity, it
 * finishes through the view model and posts the string "onRefresh" on the default EventBus.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.PayResultYanHuoFragment;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public final class PayResultSubmitSuccessConsumer2 implements Consumer {

    public final PayResultYanHuoFragment fragment;

    public PayResultSubmitSuccessConsumer2(PayResultYanHuoFragment payResultYanHuoFragment) {
        this.fragment = payResultYanHuoFragment;
    }

    @Override
    public final void accept(Object obj) {
        fragment.dismissDialog();
        ToastUtils.showShort("\u63d0\u4ea4\u6210\u529f");
        // When the fragment is detached, both the finish and the refresh event are skipped, so
        // subscribers get no "onRefresh" in that case.
        if (fragment.getActivity() != null) {
            fragment.viewModel.finish();
            EventBus.getDefault().post("onRefresh");
        }
    }
}
