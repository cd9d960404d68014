/*
 * Opens the full-screen image viewer for a refund completion image. It builds an intent carrying
 * all of the refund detail fragment's finnishImageList strings plus the tapped index, and starts
 * it from that fragment.
 */
package app.order.listeners;

import android.content.Intent;
import android.view.View;

import com.galvonex.custom.business.order.RefundDetailFragment.FinishImageAdapter;

/**
 * 退款详情：图片点击查看大图
 */
public final class RefundDetailImageClickListener implements View.OnClickListener {
    public final FinishImageAdapter finishImageAdapter;
    /**
     * Index in finnishImageList of the tapped image. It is sent under the position key so the
     * viewer opens there.
     */
    public final int imagePosition;

    public RefundDetailImageClickListener(FinishImageAdapter finishImageAdapter, int imagePosition) {
        this.finishImageAdapter = finishImageAdapter;
        this.imagePosition = imagePosition;
    }

    @Override
    public final void onClick(View v) {
        // 使用ImageViewerActivity查看大图
        Intent intent = new Intent(finishImageAdapter.refundDetailFragment.getContext(), com.galvonex.custom.business.order.ImageViewerActivity.class);
        // The list is copied into a new ArrayList because putStringArrayListExtra accepts only
        // that concrete type.
        intent.putStringArrayListExtra("images", new java.util.ArrayList<>(finishImageAdapter.refundDetailFragment.finnishImageList));
        intent.putExtra("position", imagePosition);
        finishImageAdapter.refundDetailFragment.startActivity(intent);
    }
}
