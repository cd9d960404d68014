/*
 * Opens the full-screen image viewer for a delivery photo. It builds an intent carrying all of the
 * order detail fragment's delivery image strings plus the tapped index, and starts it from that
 * fragment.
 */
package app.order.listeners;

import android.content.Intent;
import android.view.View;

import com.galvonex.custom.business.order.OrderDetailFragment.DeliverImageAdapter;

/**
 * 发货图片点击监听
 */
public final class DeliverImageClickListener implements View.OnClickListener {
    public final DeliverImageAdapter deliverImageAdapter;
    /**
     * Index in deliverImageList of the tapped image. It is sent under the position key so the
     * viewer opens there.
     */
    public final int imagePosition;

    public DeliverImageClickListener(DeliverImageAdapter deliverImageAdapter, int imagePosition) {
        this.deliverImageAdapter = deliverImageAdapter;
        this.imagePosition = imagePosition;
    }

    @Override
    public final void onClick(View v) {
        // 使用ImageViewerActivity查看大图
        Intent intent = new Intent(deliverImageAdapter.orderDetailFragment.getContext(), com.galvonex.custom.business.order.ImageViewerActivity.class);
        // The list is copied into a new ArrayList because putStringArrayListExtra accepts only
        // that concrete type.
        intent.putStringArrayListExtra("images", new java.util.ArrayList<>(deliverImageAdapter.orderDetailFragment.deliverImageList));
        intent.putExtra("position", imagePosition);
        deliverImageAdapter.orderDetailFragment.startActivity(intent);
    }
}
