/*
 * Fills the list with 21 orders and checks paging, reloading on return, the per-state tabs, search
 * and the refund records tab. The first three of 19 SKU-104 orders move to states 1, 2 and 3 and
 * the rest stay at 0. A single-line order also stays at 0, and a two-line order is finished and
 * refunded once, so state 0 holds 17 orders and states 1 to 4 hold one each.
 */
package com.galvonex.custom.business.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;

import androidx.test.platform.app.InstrumentationRegistry;

import app.databinding.OrderDetailBinding;
import app.databinding.OrderItemBinding;
import app.databinding.RefundDetailBinding;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class OrderListFragmentTest extends OrderJobSupport {

    @Test
    public void tabsPagesSearchAndRefundRecords() throws Exception {
        logInMember();
        for (int i = 0; i < 19; i++) {
            String orderId = placeOrder(104, 1);
            moveTo(orderId, i < 3 ? i + 1 : 0);
        }
        String single = placeOrder(101, 2);
        String multi = placeOrder(102, 3, 103, 1);
        moveTo(multi, 4);
        refundFirstLine(multi, 1);
        OrderListFragment list = openOrdersTab();
        OrderSubListFragment all = page(list, 0);
        // The first page holds 20 of the 21 orders; the last-placed, finished two-line order is
        // row 0 and the single-line order row 1.
        waitFor("the first page", () -> all.datas.size() == 20);
        screenshot(main, "order-list-all");
        OrderItemBinding multiRow = row(all, 0);
        assertEquals("已完成", multiRow.tvOrderStatus.getText().toString());
        // 3 of SKU 102 plus 1 of SKU 103 gives 4 pieces; this multi-line row uses
        // OrderItemBinding, while the single-line row below uses OrderDetailBinding.
        assertEquals("共4件", multiRow.tvGoodsCount.getText().toString());
        assertEquals("1笔售后", multiRow.tvSh.getText().toString());
        OrderDetailBinding singleRow = row(all, 1);
        assertEquals("待接单", singleRow.tvOrderStatus.getText().toString());
        assertEquals(single, all.datas.get(1).getId());

        // The first page may have been asked for twice (start and resume): let both replies land first.
        settle();
        all.onLoadmore(null);
        // Loading more adds the one order left, making 21.
        waitFor("the second page", () -> all.datas.size() == 21);
        // Back from a screen opened over the list: the tab reloads without repeating a page.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        // performResume is called by reflection with a reason, imitating a return to the main
        // activity; the tab then shows the first page again, 20 orders rather than 21.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ClassParameter.from(boolean.class, true), ClassParameter.from(String.class, "back"));
        waitFor("the reload", () -> all.datas.size() == 20);

        int[] counts = {17, 1, 1, 1, 1};
        for (int state = 0; state <= 4; state++) {
            list.binding.tabLayout.getTabAt(state + 1).select();
            OrderSubListFragment tab = page(list, state + 1);
            int shown = counts[state];
            int wanted = state;
            waitFor("the tab of state " + state, () -> tab.binding != null && tab.datas.size() == shown
                    && tab.datas.stream().allMatch(order -> order.getState() == wanted));
        }
        // Page 5 is the state-4 tab, holding only the finished two-line order.
        assertEquals(multi, ((OrderSubListFragment) page(list, 5)).datas.get(0).getId());

        list.binding.tabLayout.getTabAt(0).select();
        settle(); // the tab's own reload comes back before the search, so it can't replace the result
        list.binding.etSearch.setText("排水");
        list.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only the two-line order has goods whose name contains the search text.
        waitFor("the search result", () -> all.datas.size() == 1);
        assertEquals(multi, all.datas.get(0).getId());

        list.binding.tabLayout.getTabAt(6).select();
        RefundRecordListFragment refunds = page(list, 6);
        waitFor("the refund records", () -> refunds.binding != null && refunds.datas.size() == 1);
        screenshot(main, "order-list-refunds");
        RefundDetailBinding refundRow = row(refunds, 0);
        assertEquals(server.refunds(PHONE).get(0).getAsJsonObject().get("refundNo").getAsString(), refundRow.tvOrderNo.getText().toString());
        assertEquals("申请中", refundRow.tvState.getText().toString());
    }
}
