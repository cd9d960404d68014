/*
 * Shared error callback for brand loading: on failure it shows a long toast built by StringUtils2
 * from the fixed prefix "品牌加载失败：" and the server message.
 */
package app.callbacks.home;

import com.galvonex.custom.business.home.HomeFragment;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import app.text.StringUtils2;

public final class BrandLoadErrorCallback implements DefaultErrorConsumer.ErrorCallBack{
    public static final BrandLoadErrorCallback INSTANCE = new BrandLoadErrorCallback();

    @Override
    public final void onFailed(int code, String msg) {
        // Only reads the fragment's static field; the value is not used.
        int defaultValue = HomeFragment.DEFAULT_VALUE;
        // The code argument is dropped; only msg follows the prefix.
        StringUtils2.showLongToast("品牌加载失败：", msg);
    }
}
