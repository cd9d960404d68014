/*
 * Shared, stateless error callback for adding to the cart from goods detail. It shows a long toast
 * with a fixed failure prefix plus the server message.
 */
package app.callbacks.home;

import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import app.text.StringUtils2;

public final class GoodsDetailCartErrorCallback implements DefaultErrorConsumer.ErrorCallBack {
    // 静态单例
    public static final GoodsDetailCartErrorCallback INSTANCE =  new GoodsDetailCartErrorCallback();
    
    @Override
    public void onFailed(int code, String msg) {
        StringUtils2.showLongToast("网络异常，加入购物车失败：", msg);
    }
}
