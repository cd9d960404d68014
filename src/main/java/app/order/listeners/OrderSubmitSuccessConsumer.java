/*
 * After a successful order submit, this closes the order detail fragment's dialog and shows a
 * success toast. It then finishes the hosting activity and posts an onRefresh string event on the
 * default EventBus.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.OrderDetailFragment;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单提交成功
 */
public final class OrderSubmitSuccessConsumer implements Consumer {
    public final OrderDetailFragment orderDetailFragment;

    public OrderSubmitSuccessConsumer(OrderDetailFragment orderDetailFragment) {
        this.orderDetailFragment = orderDetailFragment;
    }

    @Override
    public final void accept(Object o) {
        orderDetailFragment.dismissDialog();
        ToastUtils.showShort("提交成功");
        // 关闭当前页面
        if (orderDetailFragment.getActivity() != null) {
            // When the fragment is detached and getActivity() returns null, both the finish and
            // the refresh event are skipped.
            orderDetailFragment.getActivity().finish();
            // 发送刷新事件
            EventBus.getDefault().post("onRefresh");
        }
    }
}
