/*
 * Handles a failed address-update request by closing the saving dialog and showing the failure
 * text, prefixed, in a long toast.
 */
package app.address;

import com.galvonex.custom.business.address.AddressEditFragment;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 修改地址失败回调
 */
public final class UpdateAddressErrorHandler implements DefaultErrorConsumer.ErrorCallBack {

    // 所属Fragment
    public final AddressEditFragment fragment;

    /**
     * 构造函数
     */
    public UpdateAddressErrorHandler(AddressEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(int code, String message) {
        // Dismissed first so the saving dialog does not stay up over the form after the request
        // fails.
        this.fragment.dismissDialog();
        // The code argument is ignored; a null message shows as null after the prefix.
        ToastUtils.showLong("修改失败：" + message);
    }
}
