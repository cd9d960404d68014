/*
 * Runnable that closes the cart fragment's loading dialog and reports that the share image could
 * not be generated.
 */
package app.callbacks.home;

import com.galvonex.custom.business.home.ShoppingCartFragment;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class ShareImageFailRunnable implements Runnable {
    public final ShoppingCartFragment fragment;


    public ShareImageFailRunnable(ShoppingCartFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.dismissDialog();
        ToastUtils.showShort("生成分享图片失败");

    }
}
