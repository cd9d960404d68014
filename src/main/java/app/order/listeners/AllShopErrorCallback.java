/*
 * On a failed request from the all-shops list, this closes the fragment's loading dialog and shows
 * the server message in a short toast. The error code is not used.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.AllShopListFragment;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 全部门店：接口失败
 */
public final class AllShopErrorCallback implements com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer.ErrorCallBack {
    public final AllShopListFragment allShopListFragment;

    public AllShopErrorCallback(AllShopListFragment allShopListFragment) {
        this.allShopListFragment = allShopListFragment;
    }

    @Override
    public final void onFailed(int code, String message) {
        // The dialog is closed first so the loading indicator does not stay on screen after the
        // failure.
        allShopListFragment.dismissDialog();
        ToastUtils.showShort(message);
    }
}
