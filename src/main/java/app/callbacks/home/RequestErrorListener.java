package app.callbacks.home;

import com.galvonex.custom.business.home.CartGoodsListFragment;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import app.text.StringUtils2;

/**
 * A failed quantity change on the cart goods list closes the dialog and shows the message.
 */
public final class RequestErrorListener implements DefaultErrorConsumer.ErrorCallBack {
    public final CartGoodsListFragment fragment;

    public RequestErrorListener(CartGoodsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(int code, String msg) {
        fragment.dismissDialog();
        StringUtils2.showLongToast("数量修改失败：", msg);
    }
}
