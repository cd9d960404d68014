/*
 * Checks the cart's three levels of check boxes against each merchant group's total: items,
 * merchant groups and the select-all box. The cart is filled over HTTP before the app logs in. A
 * group box follows its items and select-all follows the groups, in both directions.
 */
package com.galvonex.custom.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvonex.custom.ui.MainTabActivity;

import org.junit.Test;

public class CartCheckTest extends CartJobSupport {

    /**
     * The total text of one merchant group's row, such as "¥38.00".
     */
    private static String total(ShoppingCartFragment cart, int group) {
        return group(cart, group).tvMerchantTotal.getText().toString();
    }

    /** Check and uncheck an item, a merchant group or all; each group's total follows the checked items. */
    @Test
    public void checkingItemsGroupsAndAllMovesTheTotals() throws Exception {
        newMember();
        addToCart(101, 2);
        addToCart(104, 1);
        addToCart(201, 3);
        MainTabActivity main = logIn(PHONE, PASSWORD);
        ShoppingCartFragment cart = openCartTab(main);
        // group 0: 恒通五金水暖 (PPR冷热水管 ×3 at 26.80); group 1: 建材优选旗舰店 (瓷砖胶 ×1 at 38.00, PPR冷热水管 ×2 at 28.50)

        goods(cart, 1, 0).cbGoods.performClick();
        // Runs the posted list refreshes and lays the screen out again, so the rows read next show
        // the new state.
        settle(main);
        assertEquals("¥38.00", total(cart, 1));
        assertFalse(group(cart, 1).cbMerchant.isChecked());
        goods(cart, 1, 1).cbGoods.performClick();
        settle(main);
        // 38.00 + 2 × 28.50 = 95.00; with both items checked the group box checks itself, but
        // select-all stays off while group 0 is unchecked.
        assertEquals("¥95.00", total(cart, 1));
        assertTrue(group(cart, 1).cbMerchant.isChecked());
        assertFalse(cart.binding.cbAll.isChecked());

        group(cart, 0).cbMerchant.performClick();
        settle(main);
        assertTrue(goods(cart, 0, 0).cbGoods.isChecked());
        // 3 × 26.80 = 80.40; checking the group checked its only item and, with both groups now
        // full, select-all too.
        assertEquals("¥80.40", total(cart, 0));
        assertTrue(cart.binding.cbAll.isChecked());

        // Unchecking one item unchecks only that item, its group box and the select-all box.
        goods(cart, 1, 0).cbGoods.performClick();
        settle(main);
        assertEquals("¥57.00", total(cart, 1));
        assertFalse(group(cart, 1).cbMerchant.isChecked());
        assertTrue(goods(cart, 1, 1).cbGoods.isChecked());
        assertEquals("¥80.40", total(cart, 0));
        assertFalse(cart.binding.cbAll.isChecked());

        cart.binding.cbAll.performClick();
        settle(main);
        // Select-all on a partly checked cart checks every item, bringing group 1 back to 95.00;
        // the second tap below unchecks everything.
        assertEquals("¥95.00", total(cart, 1));
        assertTrue(group(cart, 1).cbMerchant.isChecked());
        cart.binding.cbAll.performClick();
        settle(main);
        assertEquals("¥0.00", total(cart, 0));
        assertEquals("¥0.00", total(cart, 1));
        assertFalse(goods(cart, 1, 1).cbGoods.isChecked());
    }
}
