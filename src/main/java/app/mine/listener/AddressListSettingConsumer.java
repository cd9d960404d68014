/*
 * Consumer that ignores its input and shows the address list fragment's progress dialog with an
 * in-progress setting message. The setting error callback hides that dialog again.
 */
package app.mine.listener;

import com.galvonex.custom.business.mine.AddressListFragment;

import io.reactivex.functions.Consumer;

/**
 * 设置中回调
 */
public final class AddressListSettingConsumer implements Consumer<Object> {

    // 所属Fragment
    public final AddressListFragment fragment;

    /**
     * 构造函数
     */
    public AddressListSettingConsumer(AddressListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        this.fragment.showDialog("设置中...");
    }
}
