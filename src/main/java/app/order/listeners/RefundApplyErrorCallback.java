/*
 * On a failed refund record list request, this dismisses the fragment's dialog, ends the
 * pull-to-refresh state, and shows the server message in a short toast.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.RefundApplyRecordListFragment;

import app.databinding.RecycleRefreshBinding;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 退款申请：接口失败
 */
public final class RefundApplyErrorCallback implements com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer.ErrorCallBack {
    public final RefundApplyRecordListFragment refundApplyRecordListFragment;

    public RefundApplyErrorCallback(RefundApplyRecordListFragment refundApplyRecordListFragment) {
        this.refundApplyRecordListFragment = refundApplyRecordListFragment;
    }

    @Override
    public final void onFailed(int code, String message) {
        refundApplyRecordListFragment.dismissDialog();
        // Without finishRefresh, the refresh layout would stay in its refreshing state after the
        // failure.
        refundApplyRecordListFragment.binding.refreshLayout.finishRefresh();
        ToastUtils.showShort(message);
    }
}
