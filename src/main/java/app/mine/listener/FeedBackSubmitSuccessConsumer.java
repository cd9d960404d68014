/*
 * Submit success consumer for the feedback screen. It hides the progress dialog and shows a
 * success toast. Only while the fragment is still attached to an activity does it close the page
 * through the view model and post a refresh event string on the default EventBus.
 */
package app.mine.listener;

import com.galvonex.custom.business.mine.FeedBackFragment;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 信息提交成功回调
 */
public final class FeedBackSubmitSuccessConsumer implements Consumer<Object> {

    // 所属Fragment
    public final FeedBackFragment fragment;

    /**
     * 构造函数
     */
    public FeedBackSubmitSuccessConsumer(FeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        this.fragment.dismissDialog();
        ToastUtils.showShort("提交成功");
        if (this.fragment.getActivity() != null) {
            this.fragment.viewModel.finish();
            EventBus.getDefault().post("onRefresh");
        }
    }
}
