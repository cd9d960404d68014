package com.galvonex.custom.business.home;

import static org.junit.Assert.assertEquals;

import com.galvonex.custom.ui.MainTabActivity;
import com.google.gson.JsonArray;

import org.junit.Test;

public class CartQuantityTest extends CartJobSupport {

    /** − and + change one row's quantity on the stand-in; the checked rows are deleted; the tab badge follows. */
    @Test
    public void minusPlusAndDeleteChangeTheCartAndTheBadge() throws Exception {
        newMember();
        addToCart(101, 2);
        addToCart(104, 1);
        addToCart(201, 1);
        MainTabActivity main = logIn(PHONE, PASSWORD);
        ShoppingCartFragment cart = openCartTab(main);
        // 2 + 1 + 1 = 4.
        assertEquals("4", badge(main));
        // group 0: 恒通五金水暖 (201 ×1); group 1: 建材优选旗舰店 (104 ×1, 101 ×2)

        goods(cart, 0, 0).ivPlus.performClick();
        waitFor("the badge after +", () -> "5".equals(badge(main)));
        settle(main);
        assertEquals("2", goods(cart, 0, 0).tvQuantity.getText().toString());
        goods(cart, 1, 1).ivMinus.performClick();
        waitFor("the badge after −", () -> "4".equals(badge(main)));
        settle(main);
        assertEquals("1", goods(cart, 1, 1).tvQuantity.getText().toString());
        assertEquals(4, server.cartCount(PHONE));

        goods(cart, 0, 0).cbGoods.performClick();
        goods(cart, 1, 1).cbGoods.performClick();
        // Deleting the two checked rows leaves only 104 ×1, so the badge drops to 1 and one group
        // remains.
        cart.binding.btnDeleteNormal.performClick();
        waitFor("the badge after deleting", () -> "1".equals(badge(main)));
        waitLoaded(main);
        assertEquals(1, cart.cartAdapter.getItemCount());
        assertEquals("瓷砖胶", goods(cart, 0, 0).tvGoodsName.getText().toString().replace("【东方雨虹】", ""));
        JsonArray lines = server.records(PHONE, "cartLines");
        assertEquals(1, lines.size());
        assertEquals(104, lines.get(0).getAsJsonObject().get("goodsSkuId").getAsLong());

        // − on a line at quantity 1 empties the cart, so the badge is hidden and badge returns
        // null.
        goods(cart, 0, 0).ivMinus.performClick();
        waitFor("the badge to go", () -> badge(main) == null);
        assertEquals(0, server.cartCount(PHONE));
    }
}
