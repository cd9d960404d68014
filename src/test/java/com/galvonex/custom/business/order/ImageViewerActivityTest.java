/*
 * Checks that each image grid on a finished order's detail, and the photo grid of its refund,
 * opens the image viewer on the tapped picture. The order is set up with a shortage note,
 * two-picture payment, delivery, finish and voucher sets, and one refund, so every grid has a
 * known count. The refund is reached through the detail's refund-records button.
 */
package com.galvonex.custom.business.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.R;

import me.goldze.mvvmhabit.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ImageViewerActivityTest extends OrderJobSupport {

    /** Taps the image (laid out as on screen) and returns the viewer it opens, checking its images and page. */
    private ImageViewerActivity tap(Activity screen, RecyclerView grid, int position, int images) throws Exception {
        screenshot(screen, "viewer-source");
        // The grid's child index is used as the adapter position, which holds while every row from
        // the first is attached. Stock-shortage rows are tapped on their photo view, the other
        // grids on the whole cell.
        View cell = grid.getChildAt(position);
        (grid.getId() == R.id.rv_stockshortagenotedtos ? cell.findViewById(R.id.iv_record_photo) : cell).performClick();
        // The viewer is built from the intent the tap started, so its pager's item count and
        // current page show what the tap passed along.
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals(images, viewer.binding.viewpagerImages.getAdapter().getItemCount());
        assertEquals(position, viewer.binding.viewpagerImages.getCurrentItem());
        return viewer;
    }

    @Test
    public void eachGridOpensTheViewerAtTheTappedImage() throws Exception {
        logInMember();
        noteShortage("PPR直接头缺 2 个");
        String orderId = placeOrder(102, 3, 103, 1);
        moveTo(orderId, 4);
        applyForActivity(orderId, server.baseUrl() + "files/seed/voucher1.png," + server.baseUrl() + "files/seed/voucher2.png");
        refundFirstLine(orderId, 1);
        OrderListFragment list = openOrdersTab();

        OrderDetailFragment detail = openDetail(list, orderId);
        Activity screen = detail.getActivity();
        screenshot(tap(screen, detail.binding.rvPay, 1, 2), "image-viewer");
        tap(screen, detail.binding.rvDeliver, 1, 2);
        tap(screen, detail.binding.rvFinnish, 1, 2);
        tap(screen, detail.binding.rvActivityVoucher, 1, 2);
        tap(screen, detail.binding.rvStockshortagenotedtos, 0, 1);

        // On this order the cancel button leads to the order's refund records, and its text
        // carries the count of the one refund made above.
        assertEquals("1退货申请", detail.binding.btnCancel.getText().toString());
        detail.binding.btnCancel.performClick();
        ContainerActivity recordScreen = next(screen);
        RefundApplyRecordListFragment records = find(recordScreen, RefundApplyRecordListFragment.class);
        waitFor("the order's refund", () -> records.binding.recycleview.getAdapter().getItemCount() == 1);
        screenshot(recordScreen, "refund-records-of-order");
        records.binding.recycleview.getChildAt(0).performClick();
        ContainerActivity refundScreen = next(recordScreen);
        RefundDetailFragment refund = find(refundScreen, RefundDetailFragment.class);
        waitFor("the refund photos", () -> refund.binding.rvGoodsImages.getAdapter().getItemCount() == 2);
        tap(refundScreen, refund.binding.rvGoodsImages, 1, 2);
    }
}
