package app.address;

import com.galvonex.custom.business.address.AddressEditFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 添加地址加载中回调
 */
public final class AddAddressLoadingConsumer implements Consumer<Disposable> {

    // 所属Fragment
    public final AddressEditFragment fragment;

    /**
     * 构造函数
     */
    public AddAddressLoadingConsumer(AddressEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Disposable d) {
        // The success consumer or the error handler dismisses this dialog.
        this.fragment.showDialog("保存中...");
    }
}
