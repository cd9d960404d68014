/*
 * Handles a ResponseData result for OrderDetailFragment. It closes the loading dialog, then on
 * success toasts a fixed message and finishes the host activity, and otherwise toasts the server's
 * message.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.OrderDetailFragment;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.utils.ToastUtils;

public final class OrderCancelConsumer implements Consumer {

    public final OrderDetailFragment fragment;

    public OrderCancelConsumer(OrderDetailFragment orderDetailFragment) {
        this.fragment = orderDetailFragment;
    }

    @Override
    public final void accept(Object obj) {
        // The raw Consumer takes Object, so a value that is not a ResponseData throws
        // ClassCastException here.
        ResponseData data = (ResponseData) obj;
        fragment.dismissDialog();
        if (data.isSuceess()) {
            ToastUtils.showShort("\u8ba2\u5355\u53d6\u6d88\u6210\u529f\uff01");
            // Finishing the host activity also removes this fragment along with it.
            fragment.getActivity().finish();
        } else {
            ToastUtils.showShort(data.msg);
        }
    }
}
