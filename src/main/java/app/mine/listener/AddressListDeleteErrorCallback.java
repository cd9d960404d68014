/*
 * Failure callback for deleting an address. It hides the fragment's progress dialog, then shows a
 * long toast made of a fixed failure prefix followed by the message. The numeric code is not used.
 */
package app.mine.listener;

import com.galvonex.custom.business.mine.AddressListFragment;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 删除地址失败回调
 */
public final class AddressListDeleteErrorCallback implements DefaultErrorConsumer.ErrorCallBack {

    // 所属Fragment
    public final AddressListFragment fragment;

    /**
     * 构造函数
     */
    public AddressListDeleteErrorCallback(AddressListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(int code, String message) {
        this.fragment.dismissDialog();
        ToastUtils.showLong("删除失败：" + message);
    }
}
