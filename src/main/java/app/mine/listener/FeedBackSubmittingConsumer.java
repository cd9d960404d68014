/*
 * Consumer that ignores its input and shows the feedback fragment's progress dialog with a
 * submitting message; both the success and the error submit consumers dismiss it.
 */
package app.mine.listener;

import com.galvonex.custom.business.mine.FeedBackFragment;

import io.reactivex.functions.Consumer;

/**
 * 正在提交信息回调
 */
public final class FeedBackSubmittingConsumer implements Consumer<Object> {

    // 所属Fragment
    public final FeedBackFragment fragment;

    /**
     * 构造函数
     */
    public FeedBackSubmittingConsumer(FeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        this.fragment.showDialog("提交中...");
    }
}
