/*
 * Opens the full-screen image viewer for a payment photo. It builds an intent carrying all of the
 * order detail fragment's payment image strings plus the tapped index, and starts it from that
 * fragment.
 */
package app.order.listeners;

import android.content.Intent;
import android.view.View;

import com.galvonex.custom.business.order.OrderDetailFragment.PayImageAdapter;

/**
 * 支付图片点击监听
 */
public final class PayImageClickListener implements View.OnClickListener {
    public final PayImageAdapter payImageAdapter;
    /**
     * Index in payImageList of the tapped image. It is sent under the position key so the viewer
     * opens there.
     */
    public final int imagePosition;

    public PayImageClickListener(PayImageAdapter payImageAdapter, int imagePosition) {
        this.payImageAdapter = payImageAdapter;
        this.imagePosition = imagePosition;
    }

    @Override
    public final void onClick(View v) {
        // 使用ImageViewerActivity查看大图
        Intent intent = new Intent(payImageAdapter.orderDetailFragment.getContext(), com.galvonex.custom.business.order.ImageViewerActivity.class);
        // The list is copied into a new ArrayList because putStringArrayListExtra accepts only
        // that concrete type.
        intent.putStringArrayListExtra("images", new java.util.ArrayList<>(payImageAdapter.orderDetailFragment.payImageList));
        // The images and position keys must match what the viewer reads.
        intent.putExtra("position", imagePosition);
        payImageAdapter.orderDetailFragment.startActivity(intent);
    }
}
