/*
 * Shows a progress dialog with a fixed message on the held OrderActivityApplyFragment whenever it
 * receives a Disposable.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.OrderActivityApplyFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ApplyImageUploadConsumer implements Consumer<Disposable> {

    public final OrderActivityApplyFragment fragment;

    public ApplyImageUploadConsumer(OrderActivityApplyFragment orderActivityApplyFragment) {
        this.fragment = orderActivityApplyFragment;
    }

    @Override
    public final void accept(Disposable obj) {
        // The Disposable argument is ignored; it is neither stored nor disposed here.
        fragment.showDialog("\u56fe\u7247\u4e0a\u4f20\u4e2d...");
    }
}
