/*
 * A UI test of after-sales on a finished order. An order with two lines is set to 4, and the 退货申请
 * button on its row opens the refund goods screen. There the test raises one line to 2 pieces,
 * picks the pickup dates, uploads two photos and submits. It checks the refund stored on the
 * server, then follows the order's 1笔售后 label to the refund's record and detail. It cancels the
 * refund there, which the server shows as state -1, and finally finds the cancelled refund on the
 * all-records tab. Each screen is taken from the one that started it, so the steps depend on their
 * order.
 */
package com.galvonex.custom.business.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.google.gson.JsonObject;

import app.databinding.CartItemBinding2;
import app.databinding.OrderItemBinding;

import me.goldze.mvvmhabit.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RefundTest extends OrderJobSupport {

    /** Picks the date at the index (0 today .. 6) in the date picker shown and confirms it. */
    private static void chooseDate(int index) {
        // The dialog is taken before confirming and dismissed after, so the next call finds
        // whatever picker comes up next as the latest dialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        pickAndTap(index, "确认");
        picker.dismiss();
    }

    private static CartItemBinding2 goodsLine(RefundGoodsFragment goods) {
        // The holder at adapter position 0 is fetched again on each use instead of being kept, so
        // each click and assertion reads the row as it is currently bound.
        return (CartItemBinding2) ((BaseBindingVH) goods.binding.rvRefundGoods.findViewHolderForAdapterPosition(0)).getBinding();
    }

    @Test
    public void applyForALineThenSeeAndCancelTheRecord() throws Exception {
        logInMember();
        String orderId = placeOrder(102, 3, 103, 1);
        moveTo(orderId, 4);
        OrderListFragment list = openOrdersTab();
        OrderSubListFragment all = page(list, 0);
        // Page 0 of the orders tab is awaited until it holds just this order in state 4; only then
        // does the row's button lead to a refund.
        waitFor("the done order", () -> all.datas.size() == 1 && all.datas.get(0).getState() == 4);
        OrderItemBinding row = row(all, 0);
        assertEquals("退货申请", row.btnPay.getText().toString());
        row.btnPay.performClick();

        // The refund goods screen is started from main, the activity hosting the orders tab, not
        // from the list fragment.
        ContainerActivity goodsScreen = next(main);
        RefundGoodsFragment goods = find(goodsScreen, RefundGoodsFragment.class);
        screenshot(goodsScreen, "refund-goods");
        goodsLine(goods).ivPlus.performClick();
        screenshot(goodsScreen, "refund-goods");
        goodsLine(goods).ivPlus.performClick();
        screenshot(goodsScreen, "refund-goods");
        // Two taps on plus leave the count at 2; at ¥1.20 a piece that gives 2 × 1.20 = ¥2.40 for
        // the line.
        assertEquals("2", goodsLine(goods).tvCount.getText().toString());
        assertEquals("¥2.40", goodsLine(goods).tvTotalPrice.getText().toString());
        goods.binding.btnNext.performClick();

        ContainerActivity applyScreen = next(goodsScreen);
        RefundApplyFragment apply = find(applyScreen, RefundApplyFragment.class);
        // The apply screen shows the same ¥2.40 total passed on from the goods screen.
        assertEquals("¥2.40", apply.binding.tvRefundTotal.getText().toString());
        apply.binding.tvStartTime.performClick();
        // Only one click opens a picker, yet two dates are chosen, so confirming the first date is
        // expected to bring up a second picker.
        chooseDate(1);
        chooseDate(3);
        screenshot(applyScreen, "refund-apply");
        pick(applyScreen, apply.binding.rvImages.getChildAt(0), 2);
        // Two uploaded photos make the adapter count 3, one more than the photos; child 0 is the
        // slot the pick starts from.
        waitFor("two photos uploaded", () -> apply.binding.rvImages.getAdapter().getItemCount() == 3);
        apply.binding.btnSubmitRefund.performClick();
        waitFor("the apply screen to close", applyScreen::isFinishing);
        assertEquals("申请退款成功！", ShadowToast.getTextOfLatestToast());
        // A successful submit closes the goods screen as well as the apply screen.
        assertTrue(goodsScreen.isFinishing());

        // The first refund stored for PHONE is the one just applied; its state 0 is shown later as
        // 申请中.
        JsonObject refund = server.refunds(PHONE).get(0).getAsJsonObject();
        assertEquals(0, refund.get("state").getAsInt());
        assertEquals(2, refund.get("refundGoodsImg").getAsString().split(",").length);
        // The pickers choose dates only, so the stored start time always falls at midnight.
        assertTrue(refund.get("takeTimeStart").getAsString().endsWith(" 00:00:00"));
        JsonObject detail = refund.getAsJsonArray("memberOrderRefundDetailDTOList").get(0).getAsJsonObject();
        assertEquals("PPR直接头", detail.get("goodsName").getAsString());
        assertEquals(2, detail.get("refundQuantity").getAsInt());

        // The list is refreshed so that the row picks up the new after-sale count.
        all.onRefresh(null);
        // The row is looked up again inside the condition, because a refresh can rebind it to a
        // different holder.
        waitFor("the after-sale label", () -> "1笔售后".equals(((OrderItemBinding) row(all, 0)).tvSh.getText().toString()));
        ((OrderItemBinding) row(all, 0)).tvSh.performClick();
        ContainerActivity recordScreen = next(main);
        RefundApplyRecordListFragment records = find(recordScreen, RefundApplyRecordListFragment.class);
        waitFor("the order's refund", () -> records.binding.recycleview.getAdapter().getItemCount() == 1);
        screenshot(recordScreen, "refund-records");
        records.binding.recycleview.getChildAt(0).performClick();
        ContainerActivity refundScreen = next(recordScreen);
        RefundDetailFragment refundDetail = find(refundScreen, RefundDetailFragment.class);
        waitFor("the refund detail", () -> refundDetail.binding.tvOrderNo.length() > 0);
        screenshot(refundScreen, "refund-detail");
        assertEquals(refund.get("refundNo").getAsString(), refundDetail.binding.tvOrderNo.getText().toString());
        assertEquals("申请中", refundDetail.binding.tvState.getText().toString());
        assertEquals("¥2.40", refundDetail.binding.tvRefundAmount.getText().toString());
        assertEquals(1, refundDetail.binding.rvGoodsList.getAdapter().getItemCount());
        // Cancelling from the detail screen closes it and sets the server's state for the refund
        // to -1.
        refundDetail.binding.btnCancel.performClick();
        waitFor("the refund detail to close", refundScreen::isFinishing);
        assertEquals(-1, server.refunds(PHONE).get(0).getAsJsonObject().get("state").getAsInt());

        // Tab 6 is the all-records page, and its fragment's binding is null until its view exists,
        // hence the null check inside the wait.
        list.binding.tabLayout.getTabAt(6).select();
        RefundRecordListFragment allRecords = page(list, 6);
        waitFor("the refund in all records", () -> allRecords.binding != null && allRecords.datas.size() == 1
                && allRecords.datas.get(0).getState() == -1);
    }
}
