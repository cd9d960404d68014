/*
 * Shows a loading dialog with a fixed message on the RefundDetailFragment that owns the footer
 * adapter, whenever it accepts a Disposable.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.RefundDetailFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class RefundDetailLoadingConsumer2 implements Consumer<Disposable> {

    /**
     * Although named fragment, this field holds the footer adapter; the fragment itself is reached
     * through the adapter's refundDetailFragment field.
     */
    public final RefundDetailFragment.RefundDetailFooterAdapter fragment;

    public RefundDetailLoadingConsumer2(RefundDetailFragment.RefundDetailFooterAdapter refundDetailFooterAdapter) {
        this.fragment = refundDetailFooterAdapter;
    }

    @Override
    public final void accept(Disposable obj) {
        fragment.refundDetailFragment.showDialog("\u6b63\u5728\u52a0\u8f7d");
    }
}
