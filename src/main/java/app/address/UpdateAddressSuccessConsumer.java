/*
 * Receives the update-address reply. It always closes the saving dialog, then either toasts
 * success and finishes the hosting activity, or shows the server's msg and keeps the editor open.
 */
package app.address;

import com.galvonex.custom.business.address.AddressBean;
import com.galvonex.custom.business.address.AddressEditFragment;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 修改地址结果回调
 */
public final class UpdateAddressSuccessConsumer implements Consumer<ResponseData<AddressBean>> {

    // 所属Fragment
    public final AddressEditFragment fragment;

    /**
     * 构造函数
     */
    public UpdateAddressSuccessConsumer(AddressEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ResponseData<AddressBean> responseData) {
        this.fragment.dismissDialog();
        // An unsuccessful but delivered reply lands here, not in UpdateAddressErrorHandler, which
        // only sees request failures.
        if (responseData.isSuceess()) {
            ToastUtils.showShort("修改成功");
            // 关闭当前页，返回的列表页在 onResume 中重新加载
            if (this.fragment.getActivity() != null) {
                // Skipped when the fragment is already detached, because getActivity is null then.
                this.fragment.getActivity().finish();
            }
        } else {
            ToastUtils.showLong(responseData.msg);
        }
    }
}
