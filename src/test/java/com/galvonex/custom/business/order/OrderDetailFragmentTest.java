/*
 * Opens two orders' detail screens and checks what each state shows. The finished order, placed
 * after a shortage note, has two goods, one note, two payment, delivery and finish images each,
 * the shipping remark, the activity panel and the export action, with the cancel button hidden.
 * The order awaiting payment shows pay and cancel buttons but no payment images, activity panel or
 * export action.
 */
package com.galvonex.custom.business.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OrderDetailFragmentTest extends OrderJobSupport {

    @Test
    public void showsGoodsNotesImagesActivityAndTheStatesButtons() throws Exception {
        logInMember();
        noteShortage("PPR直接头缺 2 个");
        String done = placeOrder(102, 3, 103, 1);
        moveTo(done, 4);
        String awaitingPayment = placeOrder(101, 2);
        moveTo(awaitingPayment, 1);
        OrderListFragment list = openOrdersTab();

        OrderDetailFragment detail = openDetail(list, done);
        screenshot(detail.getActivity(), "order-detail-done");
        assertEquals("已完成", detail.binding.tvOrderStatus.getText().toString());
        assertEquals(2, detail.binding.rvGoods.getAdapter().getItemCount());
        assertTrue(visible(detail.binding.llStockshortagenotedtos));
        // One row because noteShortage saved one note before the order was placed, and that order
        // takes the note.
        assertEquals(1, detail.binding.rvStockshortagenotedtos.getAdapter().getItemCount());
        assertEquals(2, detail.binding.rvPay.getAdapter().getItemCount());
        assertEquals(2, detail.binding.rvDeliver.getAdapter().getItemCount());
        assertEquals(2, detail.binding.rvFinnish.getAdapter().getItemCount());
        // The remark shown is the one moveTo passes when shipping, not the finish remark.
        assertEquals("备注：已送达", detail.binding.beizhufh.getText().toString());
        assertTrue(visible(detail.binding.llActivityDetail));
        assertEquals("春季建材节 满千返百", detail.binding.tvActivityTitle.getText().toString());
        assertEquals("去参与", detail.binding.btnActivityAction.getText().toString());
        assertEquals("退货申请", detail.binding.btnPay.getText().toString());
        assertFalse(visible(detail.binding.btnCancel));
        assertEquals("导出订单", detail.binding.toolbarLayout.tvRightText.getText().toString());
        assertTrue(visible(detail.binding.toolbarLayout.tvRightText));

        detail = openDetail(list, awaitingPayment);
        assertEquals("待付款", detail.binding.tvOrderStatus.getText().toString());
        assertTrue(visible(detail.binding.btnPay) && visible(detail.binding.btnCancel));
        assertEquals("去支付", detail.binding.btnPay.getText().toString());
        assertFalse(visible(detail.binding.llPayImages) || visible(detail.binding.llActivityDetail));
        assertFalse(visible(detail.binding.toolbarLayout.tvRightText));
    }
}
