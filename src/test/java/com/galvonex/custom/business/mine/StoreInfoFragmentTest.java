/*
 * Walks from Home to a shop's details. After a default address is added, the Home entry opens the
 * shop screen, whose first shop-list fragment shows shops. Tapping a shop's picture opens the
 * store-info screen. That screen is checked for the shop's name, masked phone, address, and its
 * counts of license and authorization images.
 */
package com.galvonex.custom.business.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galvonex.custom.business.home.HomeFragment;
import com.galvonex.custom.business.home.ShopFragment;
import com.galvonex.custom.business.home.ShopListlFragment;
import com.galvonex.custom.common.AppData;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;

import app.databinding.ShopProductItemBinding;

import okhttp3.FormBody;

import org.junit.Test;

public class StoreInfoFragmentTest extends MineTestSupport {
    /** Store info: Home, a category, the shop list at the default address, the shop's picture opens its statement. */
    @Test
    @SuppressWarnings("unchecked")
    public void showsTheShopStatement() throws Exception {
        // openMain rather than openMine, because the flow starts on Home, where the main screen
        // opens.
        openMain();
        // Added over the API before the entry is tapped, so a default address already exists when
        // the shop list loads.
        call(AppData.instance().getAccessToken(), "memberAddress/add", new FormBody.Builder().add("name", "张三")
                .add("phone", "13700000000").add("detailAddress", "人民大道 1 号").add("isDefault", "1").build());
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        home.binding.llSd.performClick();
        // The entry does not start the shop screen within the click, so the test waits for the
        // intent before opened consumes it.
        waitFor("the shop list", () -> shadowOf(main).peekNextStartedActivity() != null);
        ShopFragment shops = opened(main);
        FragmentActivity screen = shops.requireActivity();
        // The shop screen can hold several fragments; the loop keeps the first shop-list fragment
        // it meets.
        ShopListlFragment list = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShopListlFragment && list == null) {
                list = (ShopListlFragment) fragment;
            }
        }
        // Copied into an effectively final variable so the lambda below may use it.
        ShopListlFragment first = list;
        waitFor("a shop", () -> first.binding.recycleview.getChildCount() > 0);
        // Taken by adapter position 0, which is bound once the recycler has children.
        BaseBindingVH<ShopProductItemBinding> row = (BaseBindingVH<ShopProductItemBinding>) first.binding.recycleview.findViewHolderForAdapterPosition(0);
        row.getBinding().iv.performClick();

        StoreInfoFragment store = opened(screen);
        screenshot(store.requireActivity(), "store-info");
        assertEquals("王建国", store.binding.tvShopName.getText().toString());
        // The phone is masked: the first three and last four digits are kept and the middle shown
        // as four asterisks.
        assertEquals("057****1001", store.binding.tvPhone.getText().toString());
        assertEquals("杭州市西湖区文三路 88 号", store.binding.tvAddress.getText().toString());
        assertEquals(1, store.binding.rvBusinessLicense.getAdapter().getItemCount());
        assertEquals(2, store.binding.rvAgentAuthorization.getAdapter().getItemCount());
    }
}
