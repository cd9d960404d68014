/*
 * Handles taps on an image slot of the YanHuo image grid. When adding is enabled, it sets the
 * fragment's current image position to -1 and opens the image picker. Otherwise the tap does
 * nothing.
 */
package app.order.listeners;

import android.view.View;

import com.galvonex.custom.business.order.PayResultYanHuoFragment.YanHuoImageAdapter;

/**
 * 付款后：验货图片点击
 */
public final class PayResultYanHuoImageClickListener implements View.OnClickListener {
    public final YanHuoImageAdapter yanHuoImageAdapter;
    /**
     * Fixed at construction. When false, clicks on this slot have no effect.
     */
    public final boolean addImageEnabled;

    public PayResultYanHuoImageClickListener(YanHuoImageAdapter yanHuoImageAdapter, boolean addImageEnabled) {
        this.yanHuoImageAdapter = yanHuoImageAdapter;
        this.addImageEnabled = addImageEnabled;
    }

    @Override
    public final void onClick(View v) {
        // 如果可以添加图片，点击加号时添加图片
        if (addImageEnabled) {
            // 重置为添加新图片，不替换现有图片
            yanHuoImageAdapter.payResultYanHuoFragment.currentImagePosition = -1;
            yanHuoImageAdapter.payResultYanHuoFragment.showImagePicker();
        }
    }
}
