package com.galvonex.custom.business.address;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.galvonex.custom.business.home.HomeFragment;
import com.galvonex.custom.business.home.ShopFragment;
import com.galvonex.custom.business.mine.MineTestSupport;
import com.galvonex.custom.common.AppData;

import okhttp3.FormBody;

import org.junit.Test;

public class AddressListOrderFragmentTest extends MineTestSupport {
    /** The ordering picker: Home without a default address asks for one; pages of 10; the picked one goes to the shop list. */
    @Test
    public void picksAnAddressForTheShopList() throws Exception {
        openMain();
        // Twelve addresses, two more than the ten the first page holds, so the scroll to the
        // bottom has to fetch the rest.
        for (int i = 1; i <= 12; i++) {
            call(AppData.instance().getAccessToken(), "memberAddress/add", new FormBody.Builder().add("name", "收货人" + i)
                    .add("phone", "13700000001").add("detailAddress", "人民大道" + i + "号仓库").build());
        }
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        home.binding.llSd.performClick();
        waitFor("the picker", () -> shadowOf(main).peekNextStartedActivity() != null);
        AddressListOrderFragment picker = opened(main);
        // Kept before the row is tapped so its finishing can be checked afterwards.
        FragmentActivity screen = picker.requireActivity();
        waitFor("the first page", () -> picker.binding.rvAddressList.getAdapter().getItemCount() == 10);
        picker.binding.rvAddressList.scrollBy(0, 100000);
        waitFor("the second page", () -> picker.binding.rvAddressList.getAdapter().getItemCount() == 12);
        picker.binding.rvAddressList.scrollToPosition(11);
        waitFor("the last row", () -> picker.binding.rvAddressList.findViewHolderForAdapterPosition(11) != null);
        picker.binding.rvAddressList.findViewHolderForAdapterPosition(11).itemView.performClick();

        waitFor("the shop list", () -> screen.isFinishing() && shadowOf(main).peekNextStartedActivity() != null);
        ShopFragment shops = opened(main);
        // The last row carries the first address added, so the list runs newest first; its detail
        // 人民大道1号仓库 is cut to its first six characters and "...".
        assertEquals("人民大道1号...", shops.viewModel.rightText.get());
    }
}
