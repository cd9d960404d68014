/*
 * Handles a failed image upload on the activity application screen. It closes the fragment's
 * progress dialog, then shows a short toast that puts an upload-failed label in front of the
 * server message.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.OrderActivityApplyFragment;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 活动申请：图片上传接口失败
 */
public final class ActivityApplyUploadErrorCallback implements com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer.ErrorCallBack {
    public final OrderActivityApplyFragment orderActivityApplyFragment;

    public ActivityApplyUploadErrorCallback(OrderActivityApplyFragment orderActivityApplyFragment) {
        this.orderActivityApplyFragment = orderActivityApplyFragment;
    }

    @Override
    public final void onFailed(int code, String message) {
        // The dialog is closed first so it does not stay open after the request ends in error.
        orderActivityApplyFragment.dismissDialog();
        // Only the message is shown. The numeric code is not used.
        ToastUtils.showShort("图片上传失败：" + message);
    }
}
