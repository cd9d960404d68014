/*
 * Handles a failed add-address request by closing the saving dialog and showing the failure text
 * in a long toast.
 */
package app.address;

import com.galvonex.custom.business.address.AddressEditFragment;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 添加地址失败回调
 */
public final class AddAddressErrorHandler implements DefaultErrorConsumer.ErrorCallBack {

    // 所属Fragment
    public final AddressEditFragment fragment;

    /**
     * 构造函数
     */
    public AddAddressErrorHandler(AddressEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(int code, String message) {
        // Dismissed first so the dialog shown on subscribe does not stay over the form after a
        // failure.
        this.fragment.dismissDialog();
        // The code argument is ignored, and a null message shows as the text null after the
        // prefix.
        ToastUtils.showLong("添加失败：" + message);
    }
}
