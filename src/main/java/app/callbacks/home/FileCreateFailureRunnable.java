/*
 * Runnable that closes the cart fragment's loading dialog and shows a "cannot create file" toast,
 * for use when a file could not be created.
 */
package app.callbacks.home;

import com.galvonex.custom.business.home.ShoppingCartFragment;

import me.goldze.mvvmhabit.utils.ToastUtils;

public final class FileCreateFailureRunnable implements Runnable {
    public final ShoppingCartFragment fragment;
    public FileCreateFailureRunnable(ShoppingCartFragment fragment) {
        super();
        this.fragment = fragment;
    }



    @Override
    public void run() {
        fragment.dismissDialog();
        ToastUtils.showShort("无法创建文件");
    }
}
