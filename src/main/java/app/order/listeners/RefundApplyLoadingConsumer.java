/*
 * When handed a request's Disposable, this shows the refund record list fragment's loading dialog.
 * RefundApplyErrorCallback dismisses that dialog on failure.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.RefundApplyRecordListFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 退款申请：加载进度
 */
public final class RefundApplyLoadingConsumer implements Consumer<Disposable> {
    public final RefundApplyRecordListFragment refundApplyRecordListFragment;

    public RefundApplyLoadingConsumer(RefundApplyRecordListFragment refundApplyRecordListFragment) {
        this.refundApplyRecordListFragment = refundApplyRecordListFragment;
    }

    @Override
    public final void accept(Disposable o) {
        // The Disposable argument is ignored.
        refundApplyRecordListFragment.showDialog("正在加载");
    }
}
