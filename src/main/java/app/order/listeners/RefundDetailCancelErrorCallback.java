/*
 * On a failed refund cancel request, this dismisses the refund detail fragment's dialog through
 * the footer adapter and shows the server message in a short toast. The code is ignored.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.RefundDetailFragment.RefundDetailFooterAdapter;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 退款详情：取消接口失败
 */
public final class RefundDetailCancelErrorCallback implements DefaultErrorConsumer.ErrorCallBack {
    /**
     * Used only to reach its refundDetailFragment, which owns the dialog.
     */
    public final RefundDetailFooterAdapter refundDetailFooterAdapter;

    public RefundDetailCancelErrorCallback(RefundDetailFooterAdapter refundDetailFooterAdapter) {
        this.refundDetailFooterAdapter = refundDetailFooterAdapter;
    }

    @Override
    public final void onFailed(int code, String message) {
        refundDetailFooterAdapter.refundDetailFragment.dismissDialog();
        ToastUtils.showShort(message);
    }
}
