/*
 * Shared, stateless error callback that shows a long toast with a fixed cart-load failure prefix
 * followed by the server message.
 */
package app.callbacks.home;

import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import app.text.StringUtils2;

public final class HomeCartLoadErrorCallback implements DefaultErrorConsumer.ErrorCallBack {
    public static final HomeCartLoadErrorCallback INSTANCE = new HomeCartLoadErrorCallback();
    
    @Override
    public void onFailed(int code, String msg) {
        StringUtils2.showLongToast("加载购物车失败：", msg);
    }
    
}
