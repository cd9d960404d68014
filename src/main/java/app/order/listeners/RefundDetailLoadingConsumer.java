/*
 * When handed a request's Disposable, this shows the refund detail fragment's loading dialog.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.RefundDetailFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 退款详情：开始加载
 */
public final class RefundDetailLoadingConsumer implements Consumer<Disposable> {
    public final RefundDetailFragment refundDetailFragment;

    public RefundDetailLoadingConsumer(RefundDetailFragment refundDetailFragment) {
        this.refundDetailFragment = refundDetailFragment;
    }

    @Override
    public final void accept(Disposable o) {
        // The Disposable is not used. Only the call timing matters.
        refundDetailFragment.showDialog("正在加载");
    }
}
