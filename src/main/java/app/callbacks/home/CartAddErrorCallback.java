/*
 * Shared, stateless error callback that shows a long toast: a fixed add-to-cart failure prefix
 * followed by the server message. The numeric code is ignored.
 */
package app.callbacks.home;

import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import app.text.StringUtils2;

public final class CartAddErrorCallback implements DefaultErrorConsumer.ErrorCallBack {
public static final CartAddErrorCallback INSTANCE = new CartAddErrorCallback();
    
    @Override
    public void onFailed(int code, String msg) {
        StringUtils2.showLongToast("网络异常，加入购物车失败：", msg);
    }
}
