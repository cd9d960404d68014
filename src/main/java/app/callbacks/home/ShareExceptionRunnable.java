/*
 * Runnable that closes the cart fragment's loading dialog and shows a share-failure toast carrying
 * the stored exception's message.
 */
package app.callbacks.home;

import com.galvonex.custom.business.home.ShoppingCartFragment;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class ShareExceptionRunnable implements Runnable {
    public final ShoppingCartFragment fragment;
    public final Exception  e;

    public ShareExceptionRunnable(ShoppingCartFragment fragment, Exception e) {
        super();
        this.fragment = fragment;
        this.e = e;
    }


    @Override
    public void run() {
        fragment.dismissDialog();
        // A null exception message is appended as "null".
        ToastUtils.showShort("分享失败："+e.getMessage());
    }
}
