package com.galvonex.custom.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvonex.custom.ui.MainTabActivity;

import app.databinding.GoodsCountItemBinding;

import me.goldze.mvvmhabit.base.ContainerActivity;

import org.junit.Test;

public class CartGoodsListFragmentTest extends CartJobSupport {

    /** Checking a group's items checks the group; its goods list shows every item and changes quantities, the cart following. */
    @Test
    public void checkedGroupOpensItsGoodsListWhoseStepperUpdatesTheCart() throws Exception {
        newMember();
        addToCart(101, 2);
        addToCart(104, 1);
        MainTabActivity main = logIn(PHONE, PASSWORD);
        ShoppingCartFragment cart = openCartTab(main);

        goods(cart, 0, 1).cbGoods.performClick();
        settle(main);
        // Only one of the group's two items is checked, so the group box stays off until the
        // second one is.
        assertFalse(group(cart, 0).cbMerchant.isChecked());
        goods(cart, 0, 0).cbGoods.performClick();
        settle(main);
        assertTrue(group(cart, 0).cbMerchant.isChecked());
        assertTrue(cart.binding.cbAll.isChecked());

        group(cart, 0).ivGoodsList.performClick();
        ContainerActivity screen = nextScreen(main);
        CartGoodsListFragment list = fragmentOf(screen);
        layout(screen);
        assertEquals("建材优选旗舰店", list.viewModel.titleText.get());
        assertEquals(2, list.binding.rvGoodsList.getAdapter().getItemCount());
        GoodsCountItemBinding row = row(list.binding.rvGoodsList, 1);
        // The serial is one-based, so position 1 shows "2".
        assertEquals("2", row.tvSerial.getText().toString());
        assertEquals("伟星", row.tvBrand.getText().toString());
        assertEquals("PPR冷热水管", row.tvGoodsName.getText().toString());
        assertEquals("dn20×2.8mm 4米", row.tvSpec.getText().toString());
        assertEquals("¥28.50", row.tvPrice.getText().toString());
        assertEquals("2", row.tvQuantity.getText().toString());

        row.ivPlus.performClick();
        waitFor("the new quantity", () -> server.cartCount(PHONE) == 4);
        waitLoaded(screen);
        layout(screen);
        // The row is looked up again after the reload rather than reusing row, since the list may
        // have rebound its holders.
        assertEquals("3", ((GoodsCountItemBinding) row(list.binding.rvGoodsList, 1)).tvQuantity.getText().toString());
        ((GoodsCountItemBinding) row(list.binding.rvGoodsList, 0)).ivMinus.performClick();
        // The − on the 瓷砖胶 row takes its quantity from 1 to 0, bringing the count to 3.
        waitFor("the lowered quantity", () -> server.cartCount(PHONE) == 3);

        // The cart tab reloads on the list's "addCart" and shows the new quantities.
        waitFor("the cart tab to reload", () -> "3".equals(badge(main)));
        waitLoaded(main);
        // The line whose quantity reached 0 stays in the cart and shows "0".
        assertEquals("0", goods(cart, 0, 0).tvQuantity.getText().toString());
        assertEquals("3", goods(cart, 0, 1).tvQuantity.getText().toString());
    }
}
