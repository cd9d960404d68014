/*
 * Exercises the shopping cart screen, both as the main tab and as a separate copy with a back
 * button. The first test builds three cart lines and three selections, then checks how cart rows
 * are grouped by merchant, paged five groups at a time, refreshed, and shown empty. The second
 * test opens the copy from goods detail and from a product list. The openCopy helper waits for
 * that copy to load and checks its back button. It also checks that the copy closes on back or
 * when an "onRefreshSlectOrder" event is posted.
 */
package com.galvonex.custom.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galvonex.custom.ui.MainTabActivity;
import com.google.gson.JsonElement;

import app.databinding.CartGoodsItemBinding;
import app.databinding.CartMerchantBinding;
import app.databinding.HotGoodsItemBinding;

import me.goldze.mvvmhabit.base.ContainerActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class ShoppingCartFragmentTest extends CartJobSupport {

    /** Cart list: merchant groups five to a page, the next page on pulling up, refresh on pulling down, empty view. */
    @Test
    public void listsGroupsByMerchantWithPagingRefreshAndEmptyView() throws Exception {
        // Three goods lines and three selections make six merchant groups, one more than the first
        // page holds.
        newMember();
        addToCart(101, 2);
        addToCart(201, 1);
        addToCart(301, 3);
        addSelection("西湖区文三路 1 号", 3);
        addSelection("西湖区文三路 2 号", 5);
        addSelection("西湖区文三路 3 号", 7);
        MainTabActivity main = logIn(PHONE, PASSWORD);
        ShoppingCartFragment cart = openCartTab(main);
        screenshot(main, "cart-list");

        // Only the first five groups load at first; the sixth arrives with load-more.
        assertEquals(5, cart.cartAdapter.getItemCount());
        CartMerchantBinding shop = group(cart, 4);
        assertEquals("恒通五金水暖", shop.tvMerchantName.getText().toString());
        CartGoodsItemBinding row = goods(cart, 4, 0);
        assertEquals("【伟星】PPR冷热水管", row.tvGoodsName.getText().toString());
        assertEquals("规格:dn20×2.8mm 4米", row.tvSpec.getText().toString());
        assertEquals("¥26.80", row.tvPrice.getText().toString());
        assertEquals("1", row.tvQuantity.getText().toString());
        assertEquals("−", row.ivMinus.getText().toString());
        assertEquals("+", row.ivPlus.getText().toString());
        // Group 0 is the platform's own group, and only it is checked for the quote button.
        assertEquals("平台商品", group(cart, 0).tvMerchantName.getText().toString());
        assertEquals(View.VISIBLE, group(cart, 0).btnQuote.getVisibility());

        cart.binding.smartRefreshLayout.autoLoadmore();
        waitLoaded(main);
        // Load-more appends the one remaining group rather than replacing the page.
        assertEquals(6, cart.cartAdapter.getItemCount());
        assertEquals("建材优选旗舰店", group(cart, 5).tvMerchantName.getText().toString());

        // The lines are removed through the API directly, so the screen only learns of it by
        // reloading from the server.
        for (JsonElement line : server.records(PHONE, "cartLines")) {
            call("DELETE", "memberCart/remove/" + line.getAsJsonObject().get("id").getAsLong(), null);
        }
        cart.binding.smartRefreshLayout.autoRefresh();
        // Once the refresh returns no groups, the list is empty and the empty view replaces it.
        waitFor("the emptied cart", () -> cart.cartAdapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, cart.binding.emptyView.getVisibility());
    }

    /** The cart's copy with a back button, opened from goods detail and from a merchant's product list. */
    @Test
    public void goodsDetailAndProductListOpenTheCartWithABackButton() throws Exception {
        newMember();
        addToCart(201, 1);
        MainTabActivity main = logIn(PHONE, PASSWORD);
        // The main screen's fragments are looked up by tag; "home" is the home tab.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        waitFor("the hot goods", () -> home.binding.goodsRecyclerView.getAdapter().getItemCount() > 0);
        // Rows are only bound after a layout pass, so the hot goods list is laid out before its
        // first row is clicked.
        layout(main);
        ((HotGoodsItemBinding) row(home.binding.goodsRecyclerView, 0)).ll.performClick();
        ContainerActivity detailScreen = nextScreen(main);
        GoodsDetailFragment detail = fragmentOf(detailScreen);
        waitLoaded(detailScreen);

        detail.binding.flCart.performClick();
        ShoppingCartFragment copy = openCopy(detailScreen);
        assertEquals("恒通五金水暖", group(copy, 0).tvMerchantName.getText().toString());
        copy.binding.toolbarLayout.ivBack.performClick();
        // The back icon closes the copy's whole container activity, not just the fragment.
        assertTrue(copy.requireActivity().isFinishing());

        // The detail's shop button leads to the merchant's product list, whose cart button opens a
        // second copy.
        detail.binding.dp.performClick();
        ContainerActivity listScreen = nextScreen(detailScreen);
        ProductListFragment products = fragmentOf(listScreen);
        waitLoaded(listScreen);
        products.binding.fvGwc.performClick();
        copy = openCopy(listScreen);
        assertEquals(1, copy.cartAdapter.getItemCount());
        // Placing an order elsewhere closes the copy.
        EventBus.getDefault().post("onRefreshSlectOrder");
        assertTrue(copy.requireActivity().isFinishing());
    }

    private static ShoppingCartFragment openCopy(ContainerActivity from) {
        ContainerActivity screen = nextScreen(from);
        ShoppingCartFragment copy = fragmentOf(screen);
        // Waiting for loaded rows first and then for the screen's loading to end keeps later group
        // and row reads from seeing an empty adapter.
        waitFor("the cart copy to load", () -> copy.cartAdapter.getItemCount() > 0);
        waitLoaded(screen);
        // The view model flag and the back icon's visibility are both checked, because a copy
        // differs from the main tab only in having a back button.
        assertEquals(Boolean.TRUE, copy.viewModel.backVisible.get());
        assertEquals(View.VISIBLE, copy.binding.toolbarLayout.ivBack.getVisibility());
        return copy;
    }
}
