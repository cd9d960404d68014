package com.galvonex.custom.business.order;

import static org.junit.Assert.assertEquals;

import com.galvonex.custom.business.home.CartJobSupport;
import com.galvonex.custom.business.home.ShoppingCartFragment;
import com.galvonex.custom.ui.MainTabActivity;
import com.google.gson.JsonObject;

import app.databinding.CartItemBinding;
import app.databinding.ShopItemBinding;

import me.goldze.mvvmhabit.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AllShopListFragmentTest extends CartJobSupport {

    /** Quote for a platform group: the merchants' quotes for its checked goods; choosing one confirms and places the order. */
    @Test
    public void choosingAMerchantsQuotePlacesTheSelectionOrder() throws Exception {
        newMember();
        String orderId = addSelection("西湖区文三路 8 号", 1, 3);
        call("POST", "stockShortageNote/addBatchOrUpdate", json("[{\"memberOrderId\":\"" + orderId
                + "\",\"shortageDesc\":\"水管要整根\",\"imageUrl\":\"\"}]"));
        MainTabActivity main = logIn(PHONE, PASSWORD);
        ShoppingCartFragment cart = openCartTab(main);

        group(cart, 0).btnQuote.performClick();
        assertEquals("请先选择要报价的商品且数量必须大于0", ShadowToast.getTextOfLatestToast());
        group(cart, 0).cbMerchant.performClick();
        settle(main);
        group(cart, 0).btnQuote.performClick();
        ContainerActivity quotesScreen = nextScreen(main);
        AllShopListFragment quotes = fragmentOf(quotesScreen);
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
        assertEquals("¥26.80", ((CartItemBinding) row(confirm.binding.rvGoods, 1)).tvPrice.getText().toString());

        confirm.binding.btnConfirmOrder.performClick();
        waitFor("the order", () -> "下单成功！".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = server.orders(PHONE).get(0).getAsJsonObject();
        assertEquals(orderId, order.get("id").getAsString());
        assertEquals(0, order.get("state").getAsInt());
        assertEquals(2, order.get("merchantId").getAsLong());
        assertEquals("139.60", order.get("orderAmount").getAsString());
        assertEquals("水管要整根", order.getAsJsonArray("stockShortageNoteDTOS").get(0).getAsJsonObject().get("shortageDesc").getAsString());
        assertEquals(0, server.records(PHONE, "cartLines").size());
        waitFor("the quotes to close", quotesScreen::isFinishing);
    }
}
