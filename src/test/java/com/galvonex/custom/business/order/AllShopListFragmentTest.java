/*
 * Follows Home's selection entry from the delivery form to a placed order. The form creates a
 * draft order on the server, and its id reaches the platform-goods screen as an argument. Goods
 * added there and a shortage note sent over the API both join that order. From the cart the test
 * asks for quotes, picks the first merchant and confirms. It then checks the stored order, the
 * emptied cart, and that the goods, cart and quotes screens have finished.
 */
package com.galvonex.custom.business.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.galvonex.custom.R;
import com.galvonex.custom.business.home.CartJobSupport;
import com.galvonex.custom.business.home.HomeFragment;
import com.galvonex.custom.business.home.ShoppingCartFragment;
import com.galvonex.custom.ui.MainTabActivity;
import com.google.gson.JsonObject;

import app.databinding.CartItemBinding;
import app.databinding.ProductItemBinding;
import app.databinding.ShopItemBinding;

import me.goldze.mvvmhabit.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AllShopListFragmentTest extends CartJobSupport {

    /** Two of a listed platform goods through its spec sheet, declining the accessory question where there is one. */
    private static void addTwo(AllProductListFragment goods, ContainerActivity screen, int position, boolean accessories) {
        // Lays out the screen so the recycler has bound rows before one is fetched by position.
        layout(screen);
        ((ProductItemBinding) row(goods.binding.rvProduct, position)).btnAddCart.performClick();
        // The spec sheet is the latest dialog; one tap on plus makes the two units added.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.iv_plus).performClick();
        sheet.findViewById(R.id.btn_confirm).performClick();
        if (accessories) {
            // Goods with accessories raise a second dialog after confirm; dialogWith is handed the
            // cancel button's id and the sheet to reach it.
            dialogWith(R.id.btn_cancel, sheet).findViewById(R.id.btn_cancel).performClick();
        }
        waitFor("the goods in the cart", () -> "加入购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Cleared so the next add waits for its own toast rather than matching this one.
        ShadowToast.reset();
    }

    /**
     * Home's selection entry: the delivery form makes a selection order, its platform goods go into the cart, the
     * cart's quote lists the merchants' quotes for them, and choosing one places the order.
     */
    @Test
    public void selectionEntryLeadsThroughAMerchantsQuoteToTheOrder() throws Exception {
        newMember();
        addAddress("张三", PHONE, "文三路 8 号");
        MainTabActivity main = logIn(PHONE, PASSWORD);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");

        home.binding.llJx.performClick();
        ContainerActivity formScreen = nextScreen(main);
        OrderConfirmFragment form = fragmentOf(formScreen);
        // Confirming before an address is chosen only gives the choose-an-address toast.
        form.binding.btnConfirmOrder.performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        pickTheAddress(formScreen, form.binding.tvAddressLocate);
        assertEquals("浙江省杭州市西湖区", form.binding.tvAddressLocate.getText().toString());
        form.binding.etFloor.setText("3");
        // A start date picked and its end-date picker cancelled leave both dates as they were.
        String dates = form.binding.tvDeliveryTime.getText().toString();
        form.binding.tvDeliveryTime.performClick();
        pickAndTap(3, "确认");
        pickAndTap(0, "取消");
        assertEquals(dates, form.binding.tvDeliveryTime.getText().toString());
        form.binding.btnConfirmOrder.performClick();
        waitFor("the goods screen", () -> shadowOf(formScreen).peekNextStartedActivity() != null);
        JsonObject draft = server.orders(PHONE).get(0).getAsJsonObject();
        // The draft's state is -1 here; after the final confirm the same order reads 0.
        assertEquals(-1, draft.get("state").getAsInt());
        assertEquals("文三路 8 号", draft.get("addressDetail").getAsString());
        assertEquals(3, draft.get("floor").getAsInt());
        // The first ten characters of the shown dates, the start date, are stored with a midnight
        // time.
        assertEquals(dates.substring(0, 10) + " 00:00:00", draft.get("expectedDeliveryStart").getAsString());
        String orderId = draft.get("id").getAsString();

        ContainerActivity goodsScreen = nextScreen(formScreen);
        AllProductListFragment goods = fragmentOf(goodsScreen);
        // The goods screen is tied to the draft only through this orderId argument.
        assertEquals(orderId, goods.getArguments().getString("orderId"));
        // Three platform goods are listed; rows 0 and 2 are the ones added.
        waitFor("the platform goods", () -> goods.binding.rvProduct.getAdapter().getItemCount() == 3);
        addTwo(goods, goodsScreen, 0, true); // PPR冷热水管, its joint declined
        addTwo(goods, goodsScreen, 2, false); // PVC排水管
        // Sent straight to the API for the same order, so the final confirm screen and the placed
        // order can be checked for it.
        call("POST", "stockShortageNote/addBatchOrUpdate", json("[{\"memberOrderId\":\"" + orderId
                + "\",\"shortageDesc\":\"水管要整根\",\"imageUrl\":\"\"}]"));
        goods.binding.fvGwc.performClick();
        ContainerActivity cartScreen = nextScreen(goodsScreen);
        ShoppingCartFragment cart = fragmentOf(cartScreen);
        waitLoaded(cartScreen);

        // With no merchant ticked, quoting is refused.
        group(cart, 0).btnQuote.performClick();
        assertEquals("请先选择要报价的商品且数量必须大于0", ShadowToast.getTextOfLatestToast());
        group(cart, 0).cbMerchant.performClick();
        settle(cartScreen);
        group(cart, 0).btnQuote.performClick();
        ContainerActivity quotesScreen = nextScreen(cartScreen);
        AllShopListFragment quotes = fragmentOf(quotesScreen);
        // Two merchants quote for these goods; the test expects the 139.60 quote in the first row.
        waitFor("the quotes", () -> quotes.datas.size() == 2);
        layout(quotesScreen);
        ShopItemBinding cheapest = row(quotes.binding.recycleview, 0);
        assertEquals("恒通五金水暖", cheapest.tvShopName.getText().toString());
        assertEquals("139.60", cheapest.tvTotalPrice.getText().toString());
        assertEquals("建材优选旗舰店", ((ShopItemBinding) row(quotes.binding.recycleview, 1)).tvShopName.getText().toString());

        cheapest.btnOrder.performClick();
        ContainerActivity finalScreen = nextScreen(quotesScreen);
        OrderFinalConfirmFragment confirm = fragmentOf(finalScreen);
        waitFor("the order's shortage note", () -> confirm.binding.rvStockshortagenotedtos.getAdapter().getItemCount() == 1);
        layout(finalScreen);
        assertEquals("店铺：恒通五金水暖", confirm.binding.tvShopName.getText().toString());
        assertEquals("¥139.60", confirm.binding.tvTotalAmount.getText().toString());
        // Row 1 is the second cart line, the second goods added.
        assertEquals("¥26.80", ((CartItemBinding) row(confirm.binding.rvGoods, 1)).tvPrice.getText().toString());

        confirm.binding.btnConfirmOrder.performClick();
        // Reached with every reply back, the main tab's cart reloaded too: no error toast came after.
        waitFor("the order", () -> "下单成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The placed order keeps the draft's id and now carries state 0, merchant 2, the chosen
        // quote's total and the shortage note.
        JsonObject order = server.orders(PHONE).get(0).getAsJsonObject();
        assertEquals(orderId, order.get("id").getAsString());
        assertEquals(0, order.get("state").getAsInt());
        assertEquals(2, order.get("merchantId").getAsLong());
        assertEquals("139.60", order.get("orderAmount").getAsString());
        assertEquals("水管要整根", order.getAsJsonArray("stockShortageNoteDTOS").get(0).getAsJsonObject().get("shortageDesc").getAsString());
        // Placing the order emptied the member's cart lines on the server.
        assertEquals(0, server.records(PHONE, "cartLines").size());
        // Every screen from the goods list onward closes after the order; the form screen is not
        // checked.
        waitFor("the path's screens to close", () -> quotesScreen.isFinishing() && cartScreen.isFinishing() && goodsScreen.isFinishing());
    }
}
