package com.galvonex.custom.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.galvonex.custom.R;
import com.galvonex.custom.business.order.OrderFinalConfirmFragment;
import com.galvonex.custom.business.order.OrderListFragment;
import com.galvonex.custom.business.order.OrderSubListFragment;
import com.galvonex.custom.ui.MainTabActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.databinding.CartItemBinding;
import app.databinding.StockRecordItemBinding;

import me.goldze.mvvmhabit.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CartSettlementTest extends CartJobSupport {

    /** Settle a merchant group: the delivery form, the final confirm with its quantities and notes, the order. */
    @Test
    public void settlingAGroupPlacesItsOrder() throws Exception {
        newMember();
        addAddress("李四", "13911112222", "文三路 99 号");
        addToCart(101, 2);
        addToCart(104, 1);
        addToCart(201, 1);
        // One shortage note per merchant: only merchant 1's belongs to the group settled here, and
        // merchant 2's is there to be left out.
        call("POST", "stockShortageNote/addBatchOrUpdate", json("[{\"merchantId\":\"1\",\"shortageDesc\":\"管子缺 2 根\",\"imageUrl\":\"\"}]"));
        call("POST", "stockShortageNote/addBatchOrUpdate", json("[{\"merchantId\":\"2\",\"shortageDesc\":\"别家的备注\",\"imageUrl\":\"\"}]"));
        MainTabActivity main = logIn(PHONE, PASSWORD);
        ShoppingCartFragment cart = openCartTab(main);

        // With none of the group's items checked, the order button only toasts.
        group(cart, 1).btnOrder.performClick();
        assertEquals("请选择要下单的商品且数量必须大于0", ShadowToast.getTextOfLatestToast());
        group(cart, 1).cbMerchant.performClick();
        settle(main);
        group(cart, 1).btnOrder.performClick();
        ContainerActivity formScreen = nextScreen(main);
        EditOrderConfirmFragment form = fragmentOf(formScreen);
        // With no address yet, confirming only toasts.
        form.binding.btnConfirmOrder.performClick();
        assertEquals("请输入收货地址", ShadowToast.getTextOfLatestToast());
        pickTheAddress(formScreen, form.binding.tvAddressLocate);
        assertEquals("文三路 99 号", form.binding.etAddress.getText().toString());
        form.binding.etFloor.setText("6");
        form.binding.rbElevatorYes.setChecked(true);
        form.binding.etRemark.setText("上午送");
        // A start time picked and its end-time picker cancelled leave both times as they were.
        String times = form.binding.tvDeliveryTime.getText().toString();
        form.binding.tvDeliveryTime.performClick();
        // pickAndTap works on the latest dialog, so the second call reaches the end-time picker
        // that confirming the start opened.
        pickAndTap(3, "确认");
        pickAndTap(0, "取消");
        assertEquals(times, form.binding.tvDeliveryTime.getText().toString());
        form.binding.btnConfirmOrder.performClick();

        ContainerActivity finalScreen = nextScreen(formScreen);
        OrderFinalConfirmFragment confirm = fragmentOf(finalScreen);
        // Only the settled merchant's note is fetched, so the list holds one row, not two.
        waitFor("the cart's shortage note", () -> confirm.binding.rvStockshortagenotedtos.getAdapter().getItemCount() == 1);
        layout(finalScreen);
        assertEquals("店铺：建材优选旗舰店", confirm.binding.tvShopName.getText().toString());
        assertEquals("送货地址:浙江省杭州市西湖区文三路 99 号", confirm.binding.tvDeliveryAddress.getText().toString());
        assertEquals("备注：管子缺 2 根", ((StockRecordItemBinding) row(confirm.binding.rvStockshortagenotedtos, 0))
                .tvRecordRemark.getText().toString());
        // 38.00 + 2 × 28.50 = 95.00, the checked group's two lines.
        assertEquals("¥95.00", confirm.binding.tvTotalAmount.getText().toString());
        // A note added here is saved under the key the cart uses, and read back.
        confirm.binding.ivAddRecord.performClick();
        OutOfStockRemarkDialog dialog = (OutOfStockRemarkDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etStockOutDesc)).setText("接头缺 1 个");
        dialog.findViewById(R.id.ivAddRecord).performClick();
        dialog.findViewById(R.id.btnSubmit).performClick();
        waitFor("the notes read back", () -> confirm.binding.rvStockshortagenotedtos.getAdapter().getItemCount() == 2);
        layout(finalScreen);
        CartItemBinding pipes = row(confirm.binding.rvGoods, 1);
        assertEquals("PPR冷热水管", pipes.tvGoodsName.getText().toString());
        pipes.ivPlus.performClick();
        assertEquals("3", pipes.tvCount.getText().toString());
        // Raising the pipes to 3 gives 38.00 + 3 × 28.50 = 123.50, shown on the screen without
        // waiting for a reply.
        assertEquals("¥123.50", confirm.binding.tvTotalAmount.getText().toString());

        confirm.binding.btnConfirmOrder.performClick();
        waitFor("the order", () -> "下单成功！".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray orders = server.orders(PHONE);
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals(0, order.get("state").getAsInt());
        assertEquals(1, order.get("merchantId").getAsLong());
        // The stored amount is the one raised on the final screen, not the cart's 95.00.
        assertEquals("123.50", order.get("orderAmount").getAsString());
        assertEquals("李四", order.get("contactPerson").getAsString());
        assertEquals("杭州市", order.get("city").getAsString());
        // City and province code come from the address added through addAddress and picked from
        // the list.
        assertEquals("330000", order.get("provinceCode").getAsString());
        assertEquals(6, order.get("floor").getAsInt());
        // The order's start matches the first 13 characters of the text shown before the pickers,
        // so cancelling the end picker kept the old start.
        assertTrue(order.get("expectedDeliveryStart").getAsString().startsWith(times.substring(0, 13)));
        assertEquals(30.28, order.get("latitude").getAsDouble(), 1e-9);
        assertEquals(1, order.get("hasElevator").getAsInt());
        // Two notes go with the order: the one read from the cart and the one added in the dialog.
        assertEquals(2, order.getAsJsonArray("stockShortageNoteDTOS").size());
        // The first stored note is still merchant 2's, which this order did not take.
        assertEquals("别家的备注", server.records(PHONE, "shortageNotes").get(0).getAsJsonObject().get("shortageDesc").getAsString());
        // Only group 0's 201 line is left in the cart.
        assertEquals(1, server.records(PHONE, "cartLines").size());

        // The order shows in the Orders tab, which the app switches to.
        OrderListFragment ordersTab = (OrderListFragment) main.getSupportFragmentManager().findFragmentByTag("order");
        waitFor("the Orders tab", ordersTab::isVisible);
        OrderSubListFragment all = null;
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            // The all-orders page is the sub-list created without a "state" argument.
            if (page instanceof OrderSubListFragment && !page.requireArguments().containsKey("state")) {
                all = (OrderSubListFragment) page;
            }
        }
        // Copied to a local that is never reassigned, because the lambda below cannot capture all,
        // which the loop reassigns.
        OrderSubListFragment allOrders = all;
        waitFor("the order in the list", () -> allOrders.datas.size() == 1);
        assertEquals(order.get("orderNo").getAsString(), allOrders.datas.get(0).getOrderNo());
        waitFor("the cart to drop the ordered goods", () -> cart.cartAdapter.getItemCount() == 1);
        // Both the form and the final screen close once the order is placed.
        assertTrue(formScreen.isFinishing() && finalScreen.isFinishing());
    }
}
