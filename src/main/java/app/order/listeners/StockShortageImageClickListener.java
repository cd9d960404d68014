/*
 * Opens the full-screen image viewer for a single stock shortage note. It builds a one-item list
 * holding the note's image, passes it with position 0, and starts the viewer from the order detail
 * fragment.
 */
package app.order.listeners;

import android.content.Intent;
import android.view.View;

import com.galvonex.custom.business.home.StockShortageNoteDTOS;
import com.galvonex.custom.business.order.OrderDetailFragment.StockShortageAdapter;

/**
 * 缺货图片点击监听
 */
public final class StockShortageImageClickListener implements View.OnClickListener {
    public final StockShortageAdapter stockShortageAdapter;
    /**
     * The note whose single image is shown. Other notes in the adapter are not included.
     */
    public final StockShortageNoteDTOS stockShortageNote;

    public StockShortageImageClickListener(StockShortageAdapter stockShortageAdapter, StockShortageNoteDTOS stockShortageNote) {
        this.stockShortageAdapter = stockShortageAdapter;
        this.stockShortageNote = stockShortageNote;
    }

    @Override
    public final void onClick(View v) {
        // 使用ImageViewerActivity查看大图
        java.util.List<String> imageList = new java.util.ArrayList<>();
        // Only this note's image goes into the list, so the viewer receives exactly one image.
        imageList.add(stockShortageNote.getImageUrl());
        Intent intent = new Intent(stockShortageAdapter.orderDetailFragment.getContext(), com.galvonex.custom.business.order.ImageViewerActivity.class);
        // The list is wrapped in an ArrayList because putStringArrayListExtra accepts only that
        // concrete type.
        intent.putStringArrayListExtra("images", new java.util.ArrayList<>(imageList));
        // Always 0, since the list holds exactly one entry at index 0.
        intent.putExtra("position", 0);
        stockShortageAdapter.orderDetailFragment.startActivity(intent);
    }
}
