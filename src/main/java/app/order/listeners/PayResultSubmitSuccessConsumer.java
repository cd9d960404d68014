/*
 * After a successful payment result submit, this closes the dialog and shows a success toast. It
 * then asks the fragment's view model to finish the page and posts an onRefresh event on the
 * default EventBus.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.PayResultUploadFragment;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付结果：提交成功
 */
public final class PayResultSubmitSuccessConsumer implements Consumer {
    public final PayResultUploadFragment payResultUploadFragment;

    public PayResultSubmitSuccessConsumer(PayResultUploadFragment payResultUploadFragment) {
        this.payResultUploadFragment = payResultUploadFragment;
    }

    @Override
    public final void accept(Object o) {
        payResultUploadFragment.dismissDialog();
        ToastUtils.showShort("提交成功");
        // 关闭当前页面
        if (payResultUploadFragment.getActivity() != null) {
            // This runs only while the fragment is attached. Here the page is finished through the
            // view model, not the activity.
            payResultUploadFragment.viewModel.finish();
            // 发送刷新事件
            EventBus.getDefault().post("onRefresh");
        }
    }
}
