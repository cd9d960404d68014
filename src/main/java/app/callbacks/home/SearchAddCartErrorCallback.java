/*
 * Per-fragment error callback for adding to the cart from product search. It closes that
 * fragment's loading dialog, then shows a long toast with a failure prefix and the message.
 */
package app.callbacks.home;

import com.galvonex.custom.business.home.ProductSearchFragment;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class SearchAddCartErrorCallback implements DefaultErrorConsumer.ErrorCallBack {

 public final ProductSearchFragment fragment;
    
    public SearchAddCartErrorCallback(ProductSearchFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onFailed(int code, String msg) {
        fragment.dismissDialog();
        // The message is joined with plain concatenation, so a null msg is shown as "null".
        ToastUtils.showLong("网络异常，加入购物车失败：" + msg);

    
    
    }

}
