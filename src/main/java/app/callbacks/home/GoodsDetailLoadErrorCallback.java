/*
 * Reacts to a failed goods-detail load by closing the fragment's loading dialog and showing the
 * error text in a long toast.
 */
package app.callbacks.home;

import com.galvonex.custom.business.home.GoodsDetailFragment;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * A failed goods-detail request closes the loading dialog and shows the message.
 */
public final class GoodsDetailLoadErrorCallback implements DefaultErrorConsumer.ErrorCallBack {
    public final GoodsDetailFragment fragment;

    public GoodsDetailLoadErrorCallback(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(int code, String msg) {
        // Closed before the toast so the dialog does not stay up once loading has failed.
        fragment.dismissDialog();
        // The code is ignored and msg is shown bare, with no prefix added.
        ToastUtils.showLong(msg);
    }
}
