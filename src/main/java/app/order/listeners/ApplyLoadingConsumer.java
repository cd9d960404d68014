/*
 * Shows a progress dialog with a fixed message on the held OrderActivityApplyFragment each time it
 * accepts a Disposable.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.OrderActivityApplyFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ApplyLoadingConsumer implements Consumer<Disposable> {

    public final OrderActivityApplyFragment fragment;

    public ApplyLoadingConsumer(OrderActivityApplyFragment orderActivityApplyFragment) {
        this.fragment = orderActivityApplyFragment;
    }

    @Override
    public final void accept(Disposable obj) {
        // This message differs from the one ApplyImageUploadConsumer shows, and the Disposable
        // goes unused.
        fragment.showDialog("\u63d0\u4ea4\u4e2d...");
    }
}
