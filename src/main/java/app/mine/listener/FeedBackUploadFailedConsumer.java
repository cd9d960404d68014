/*
 * Consumer for a failed upload on the feedback screen. It ignores the emitted value, hides the
 * progress dialog shown by the uploading consumer and shows a short failure toast.
 */
package app.mine.listener;

import com.galvonex.custom.business.mine.FeedBackFragment;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 上传失败回调
 */
public final class FeedBackUploadFailedConsumer implements Consumer<Object> {

    // 所属Fragment
    public final FeedBackFragment fragment;

    /**
     * 构造函数
     */
    public FeedBackUploadFailedConsumer(FeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        this.fragment.dismissDialog();
        ToastUtils.showShort("上传失败");
    }
}
