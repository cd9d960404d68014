/*
 * Consumer that ignores its input and shows the feedback fragment's progress dialog with an
 * uploading message, which the upload-failed consumer hides.
 */
package app.mine.listener;

import com.galvonex.custom.business.mine.FeedBackFragment;

import io.reactivex.functions.Consumer;

/**
 * 上传中回调
 */
public final class FeedBackUploadingConsumer implements Consumer<Object> {

    // 所属Fragment
    public final FeedBackFragment fragment;

    /**
     * 构造函数
     */
    public FeedBackUploadingConsumer(FeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        this.fragment.showDialog("上传中...");
    }
}
