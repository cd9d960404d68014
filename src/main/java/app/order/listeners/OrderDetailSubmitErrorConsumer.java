/*
 * Error consumer for a submit request from the order-detail fragment. It closes the fragment's
 * dialog and shows a short toast saying the submission failed, without showing the throwable's
 * details.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.OrderDetailFragment;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class OrderDetailSubmitErrorConsumer implements Consumer<Throwable> {
    public final OrderDetailFragment fragment;
    
    public OrderDetailSubmitErrorConsumer(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void accept(Throwable throwable) {
        fragment.dismissDialog();
        ToastUtils.showShort("提交失败");
    }
}
