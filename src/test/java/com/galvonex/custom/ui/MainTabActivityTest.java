/*
 * A UI test of the main tab screen after login. It adds 3 and 2 pieces to the cart through the
 * API, restarts from the splash screen with the stored token and waits for the cart badge to show
 * 5, the server's count. Then it clicks through all four tabs and checks that exactly one fragment
 * is shown each time and that the tab icons switch between plain and selected.
 */
package com.galvonex.custom.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvonex.custom.AppTestSupport;
import com.galvonex.custom.R;
import com.galvonex.custom.business.home.HomeFragment;
import com.galvonex.custom.business.home.ShoppingCartFragment;
import com.galvonex.custom.business.mine.MineFragment;
import com.galvonex.custom.business.order.OrderListFragment;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.ui.activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainTabActivityTest extends AppTestSupport {

    /** The tab fragment shown (the one of the four not hidden). */
    private static Fragment shown(MainTabActivity main) {
        // All four tag fragments must already be added; a missing one makes isHidden fail with
        // NullPointerException.
        Fragment visible = null;
        for (String tag : new String[]{"home", "order", "cart", "mine"}) {
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
            if (!fragment.isHidden()) {
                assertEquals("one tab shown at a time", null, visible);
                visible = fragment;
            }
        }
        return visible;
    }

    private static int icon(ViewGroup tabs, int index) {
        // Each tab holds a content group first, with the icon as that group's first child; the
        // shadow reports which resource the drawable was loaded from.
        ViewGroup content = (ViewGroup) ((ViewGroup) tabs.getChildAt(index)).getChildAt(0);
        return shadowOf(((ImageView) content.getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabsSwitchAndCartBadgeShowsServerCount() throws Exception {
        signUp("13900000001", "abc123");
        logIn("13900000001", "abc123").finish();
        // The quantities 3 and 2 add up to the 5 expected on the badge and in server.cartCount.
        assertTrue(Api.apiService().addToCart("101", 3, 0).blockingFirst().isSuceess());
        assertTrue(Api.apiService().addToCart("102", 2, 0).blockingFirst().isSuceess());

        // The next start goes to the main tabs with the stored token; the badge shows the server's count.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing four seconds lets the splash start its next activity, and that intent is then
        // used to build MainTabActivity.
        advance(Duration.ofSeconds(4));
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        ViewGroup tabs = (ViewGroup) main.binding.pagerBottomTab.getChildAt(0);
        ViewGroup cartTab = (ViewGroup) tabs.getChildAt(2);
        // The badge is the cart tab's last child.
        TextView badge = (TextView) cartTab.getChildAt(cartTab.getChildCount() - 1);
        waitFor("the cart badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("5", badge.getText().toString());
        assertEquals(5, server.cartCount("13900000001"));
        screenshot(main, "main-tabs");

        // The selected tab shows its selected icon, the others their plain one.
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals(R.mipmap.home_selected, icon(tabs, 0));
        assertEquals(R.mipmap.shopping_cart, icon(tabs, 2));
        Class<?>[] expected = {HomeFragment.class, OrderListFragment.class, ShoppingCartFragment.class, MineFragment.class};
        // The clicks visit tabs 1, 2, 3 and then 0, so every tab is shown once and the screen ends
        // back on home; expected is indexed by tab position.
        for (int index : new int[]{1, 2, 3, 0}) {
            tabs.getChildAt(index).performClick();
            waitFor("tab " + index, () -> true);
            assertEquals(expected[index], shown(main).getClass());
        }
        // Selecting the cart swaps icons: the cart's becomes the selected one and home's goes back
        // to plain.
        tabs.getChildAt(2).performClick();
        assertEquals(R.mipmap.shopping_cart_selected, icon(tabs, 2));
        assertEquals(R.mipmap.home, icon(tabs, 0));
    }
}
