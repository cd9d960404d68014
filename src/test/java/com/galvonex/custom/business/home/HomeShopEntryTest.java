/*
 * Taps a category and then a brand on Home, and checks which screens open and what arguments
 * ShopFragment receives. With no default address, an address picker comes first. Once a default
 * exists, the shops open at once with that address. Each tap sets only one of categoryId and
 * brandId.
 */
package com.galvonex.custom.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvonex.custom.business.address.AddressBean;
import com.galvonex.custom.business.address.AddressListOrderFragment;

import app.databinding.BrandHotItemBinding;

import org.junit.Test;

/** Brand or category tap on Home: the shops for it, at the default address or at the one picked first. */
public class HomeShopEntryTest extends CatalogueTestSupport {

    @Test
    public void categoryTapWithoutDefaultAddressPicksOneFirstThenBrandTapUsesTheDefault() throws Exception {
        HomeFragment home = openHome();
        // isDefault 0 leaves the member without a default address, which sends the category tap to
        // the picker.
        addAddress("文三路 100 号", 30.27, 120.15, 0);

        home.binding.llSd.performClick();
        AddressListOrderFragment picker = next(home.getActivity());
        waitFor("the addresses", () -> picker.binding.rvAddressList.getAdapter().getItemCount() == 1);
        rowView(picker.binding.rvAddressList, 0).performClick();
        // Picking a row closes the picker, and Home then opens the shops for the address picked.
        assertTrue(picker.getActivity().isFinishing());
        ShopFragment shops = next(home.getActivity());
        assertEquals("1", shops.getArguments().getString("categoryId"));
        assertNull(shops.getArguments().getString("brandId"));
        assertEquals("文三路 100 号", ((AddressBean) shops.getArguments().getSerializable("address")).getDetailAddress());
        // The nine-character detail shows on the title bar cut to its first six characters plus
        // "...".
        assertEquals("文三路 10...", shops.viewModel.rightText.get());

        // isDefault 1 makes this the default, so the brand tap below goes straight to the shops.
        addAddress("莫干山路 1 号", 30.29, 120.16, 1);
        waitFor("the brands", () -> home.binding.brandRecyclerView.getAdapter().getItemCount() == 4);
        // Row 1 is the brand with id "2".
        BrandHotItemBinding brand = row(home.binding.brandRecyclerView, 1);
        brand.layoutBrandItem.performClick();
        ShopFragment brandShops = next(home.getActivity());
        assertEquals("2", brandShops.getArguments().getString("brandId"));
        // The category tapped before is not carried over to the brand's shops.
        assertNull(brandShops.getArguments().getString("categoryId"));
        assertEquals("莫干山路 1 号", ((AddressBean) brandShops.getArguments().getSerializable("address")).getDetailAddress());
    }
}
