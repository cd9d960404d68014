/*
 * Failure callback for uploading a refund image. It dismisses the refund-apply fragment's dialog
 * and shows a short toast: an image-upload-failed prefix followed by the server message. The code
 * is ignored.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.RefundApplyFragment;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class RefundImageUploadErrorCallback implements DefaultErrorConsumer.ErrorCallBack {
    public final RefundApplyFragment fragment;
    
    public RefundImageUploadErrorCallback(RefundApplyFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onFailed(int code, String msg) {
        fragment.dismissDialog();
        ToastUtils.showShort("图片上传失败：" + msg);
    }
}
