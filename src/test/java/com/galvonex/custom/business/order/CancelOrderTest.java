/*
 * Cancels one order still awaiting acceptance (state 0) and one moved to awaiting payment (state
 * 1) through the detail screen's cancel button. For each it checks the toast and that the server
 * now holds state 5, then reloads the all tab to see both shown as cancelled.
 */
package com.galvonex.custom.business.order;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CancelOrderTest extends OrderJobSupport {

    @Test
    public void cancelsAwaitingAcceptanceAndAwaitingPayment() throws Exception {
        logInMember();
        String awaitingAcceptance = placeOrder(101, 2);
        String awaitingPayment = placeOrder(103, 1);
        moveTo(awaitingPayment, 1);
        OrderListFragment list = openOrdersTab();

        for (String orderId : new String[]{awaitingAcceptance, awaitingPayment}) {
            OrderDetailFragment detail = openDetail(list, orderId);
            assertEquals("取消订单", detail.binding.btnCancel.getText().toString());
            detail.binding.btnCancel.performClick();
            waitFor("the detail to close", () -> detail.getActivity().isFinishing());
            assertEquals("订单取消成功！", ShadowToast.getTextOfLatestToast());
            assertEquals(5, order(orderId).get("state").getAsInt());
        }
        // Page 0 is the all tab; refreshing it picks up the cancellations made from the detail
        // screens.
        OrderSubListFragment all = page(list, 0);
        all.onRefresh(null);
        waitFor("both shown cancelled", () -> all.datas.size() == 2 && all.datas.stream().allMatch(order -> order.getState() == 5));
    }
}
