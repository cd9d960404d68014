/*
 * Submit failure consumer for the feedback screen. It hides the progress dialog, then shows a
 * short toast made of a failure prefix and the emitted object's toString() text.
 */
package app.mine.listener;

import com.galvonex.custom.business.mine.FeedBackFragment;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 信息提交失败回调
 */
public final class FeedBackSubmitErrorConsumer implements Consumer<Object> {

    // 所属Fragment
    public final FeedBackFragment fragment;

    /**
     * 构造函数
     */
    public FeedBackSubmitErrorConsumer(FeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        this.fragment.dismissDialog();
        ToastUtils.showShort("提交失败：" + o.toString());
    }
}
