/*
 * Error consumer for a cart submission. It closes the fragment's loading dialog and shows a
 * generic failure toast.
 */
package app.callbacks.home;

import com.galvonex.custom.business.home.ShoppingCartFragment;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class CartSubmitFailureConsumer implements Consumer<Throwable> {
 public final ShoppingCartFragment fragment;
    
    public CartSubmitFailureConsumer(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void accept(Throwable throwable) throws Exception {
        // The throwable is not inspected, so every error produces the same message.
        fragment.dismissDialog();
        ToastUtils.showShort("提交失败");
    }
}
