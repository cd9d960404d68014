package app.mine.listener;

import com.galvonex.custom.business.mine.AddressListFragment;

import io.reactivex.functions.Consumer;

/**
 * 地址列表删除提示 Consumer
 */
public final class AddressDeleteDialogConsumer implements Consumer {
    public final AddressListFragment addressListFragment;

    public AddressDeleteDialogConsumer(AddressListFragment addressListFragment) {
        this.addressListFragment = addressListFragment;
    }

    /**
     * The emitted value is ignored. Each call only shows the "删除中..." progress dialog on the
     * fragment.
     */
    @Override
    public final void accept(Object o) {
        addressListFragment.showDialog("删除中...");
    }
}
