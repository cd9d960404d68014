/*
 * Handles the response to cancelling a refund from the refund detail footer. It dismisses the
 * detail fragment's dialog. On success it shows a toast, posts an onRefresh event and finishes the
 * activity. On failure it shows the server message.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.RefundDetailFragment.RefundDetailFooterAdapter;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 退款详情：取消接口返回
 */
public final class RefundDetailCancelConsumer implements Consumer {
    public final RefundDetailFooterAdapter refundDetailFooterAdapter;

    public RefundDetailCancelConsumer(RefundDetailFooterAdapter refundDetailFooterAdapter) {
        this.refundDetailFooterAdapter = refundDetailFooterAdapter;
    }

    @Override
    public final void accept(Object o) {
        ResponseData result = (ResponseData) o;
        refundDetailFooterAdapter.refundDetailFragment.dismissDialog();
        // The result must be a non-null ResponseData, because isSuceess is called on it directly.
        if (result.isSuceess()) {
            ToastUtils.showShort("订单取消成功！");
            // 发送刷新事件
            org.greenrobot.eventbus.EventBus.getDefault().post("onRefresh");
            refundDetailFooterAdapter.refundDetailFragment.getActivity().finish();
        } else {
            ToastUtils.showShort(result.msg);
        }
    }
}
