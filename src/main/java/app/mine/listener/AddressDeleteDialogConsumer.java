/*
 * When handed an RxJava Disposable, this shows the address list fragment's progress dialog with a
 * deleting label.
 */
package app.mine.listener;

import com.galvonex.custom.business.mine.AddressListFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 地址列表删除提示 Consumer
 */
public final class AddressDeleteDialogConsumer implements Consumer<Disposable> {
    public final AddressListFragment addressListFragment;

    public AddressDeleteDialogConsumer(AddressListFragment addressListFragment) {
        this.addressListFragment = addressListFragment;
    }

    @Override
    public final void accept(Disposable d) {
        // The Disposable is ignored. Only the moment this is called matters.
        addressListFragment.showDialog("删除中...");
    }
}
