/*
 * Drives the shop list reached from the home screen through its three sorting tabs, paging,
 * address switching, search and the links out of each shop row. Two member addresses are stored
 * first, each placed at one of the two test shops. Each row's text then reads "name distance".
 * Every assertion compares the visible rows, in order, with the distances expected from the chosen
 * address. The rows helpers read a tab's RecyclerView through its adapter count and bound row
 * bindings.
 */
package com.galvonex.custom.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentPagerAdapter;

import com.galvonex.custom.business.address.AddressListOrderFragment;
import com.galvonex.custom.business.mine.StoreInfoFragment;

import app.databinding.ShopProductItemBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ShopFragmentTest extends CatalogueTestSupport {

    /**
     * Tabs are fetched from the pager adapter by position: 0 is the unsorted list, 1 by sales, 2
     * by distance.
     */
    private static ShopListlFragment tab(ShopFragment shops, int position) {
        return (ShopListlFragment) ((FragmentPagerAdapter) shops.binding.viewPager.getAdapter()).getItem(position);
    }

    /** Shop name and distance of each row the tab shows. */
    private static List<String> rows(ShopListlFragment tab) {
        List<String> rows = new ArrayList<>();
        // Iterates over the adapter's item count rather than the attached child views, so every
        // loaded row is read.
        for (int i = 0; i < tab.binding.recycleview.getAdapter().getItemCount(); i++) {
            ShopProductItemBinding row = row(tab.binding.recycleview, i);
            rows.add(row.tvShopName.getText() + " " + row.tvDistance.getText());
        }
        return rows;
    }

    @Test
    public void tabsSortTheCategorysShopsSearchAndAddressChangeReloadThem() throws Exception {
        HomeFragment home = openHome();
        // The trailing 1 and 0 mark which address is the default; distances in the first tabs are
        // measured from the 莫干山路 address.
        addAddress("莫干山路 200 号", 30.2905, 120.1620, 1); // at 恒通五金水暖
        addAddress("文三路 90 号", 30.2741, 120.1551, 0);   // at 建材优选旗舰店
        home.binding.llSd.performClick();
        ShopFragment shops = next(home.getActivity());
        ShopListlFragment all = tab(shops, 0);
        waitFor("the shops", () -> all.binding.recycleview.getAdapter().getItemCount() == 2);
        // The first tab is not ordered by distance: the shop 1.9 km away comes before the one at
        // 0.0 km.
        assertEquals(Arrays.asList("建材优选旗舰店 1.9km", "恒通五金水暖 0.0km"), rows(all));
        ShopProductItemBinding first = row(all.binding.recycleview, 0);
        // The inner horizontal list under a shop row holds that shop's goods for the chosen
        // category.
        assertEquals(3, first.itemVertical.getAdapter().getItemCount()); // its goods of the category
        assertEquals("春季建材节 满千返百", first.tvActivityTitle.getText().toString());
        screenshot(shops.getActivity(), "shops");

        // Load-more keeps the shops shown and stops its spinner.
        all.binding.refreshlayout.autoLoadmore();
        waitFor("load-more to end", () -> !all.binding.refreshlayout.isLoading());
        assertEquals(2, rows(all).size());

        shops.binding.tabLayout.getTabAt(1).select();
        // Both shops end up in the same order under sales and under distance; each tab loads its
        // own data, so each is polled separately.
        waitFor("by sales", () -> rows(tab(shops, 1)).equals(Arrays.asList("恒通五金水暖 0.0km", "建材优选旗舰店 1.9km")));
        shops.binding.tabLayout.getTabAt(2).select();
        waitFor("by distance", () -> rows(tab(shops, 2)).equals(Arrays.asList("恒通五金水暖 0.0km", "建材优选旗舰店 1.9km")));

        // The toolbar's right text opens the address picker.
        shops.viewModel.rightTextOnClick.execute();
        AddressListOrderFragment picker = next(shops.getActivity());
        waitFor("the addresses", () -> picker.binding.rvAddressList.getAdapter().getItemCount() == 2);
        rowView(picker.binding.rvAddressList, 0).performClick(); // newest first: 文三路 90 号
        // The toolbar keeps only the first six characters of the picked address, "文三路 90", and
        // adds an ellipsis.
        assertEquals("文三路 90...", shops.viewModel.rightText.get());
        waitFor("distances from the new address",
                () -> rows(tab(shops, 2)).equals(Arrays.asList("建材优选旗舰店 0.0km", "恒通五金水暖 1.9km")));

        shops.binding.etSearch.setText("恒通");
        // Search runs on the keyboard's search action, not on each typed character, so the action
        // is fired by hand.
        shops.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the shops named", () -> rows(tab(shops, 2)).equals(Arrays.asList("恒通五金水暖 1.9km")));

        ShopProductItemBinding found = row(tab(shops, 2).binding.recycleview, 0);
        // The row's image opens the store info screen, and the 进店 text opens the merchant's
        // product list.
        found.iv.performClick();
        StoreInfoFragment store = next(shops.getActivity());
        assertEquals("杭州市拱墅区莫干山路 210 号", store.binding.tvAddress.getText().toString());
        found.tvJd.performClick();
        ProductListFragment products = next(shops.getActivity());
        assertEquals("恒通五金水暖", products.viewModel.titleText.get());
        // The product list needs a non-empty merchant id in its arguments to load that shop's
        // goods.
        assertFalse(products.getArguments().getString("merchantId").isEmpty());
    }
}
