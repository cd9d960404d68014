/*
 * Opens the search screen from a merchant's product list and searches with spaces around the term,
 * then pages through the results. It adds the first result with its fitting and checks that the
 * list reloads from page one, without repeats, showing the cart quantity.
 */
package com.galvonex.custom.business.home;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.R;

import app.databinding.HotGoodsItemBinding;
import app.databinding.ProductItemBinding;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Searching one merchant's goods, from its product list. */
public class ProductSearchFragmentTest extends CatalogueTestSupport {

    @Test
    public void findsTheMerchantsGoodsPageByPageAndAddsOneToTheCart() throws Exception {
        server.copyGoods(1, 21); // 23 PPR goods at 建材优选旗舰店
        HomeFragment home = openHome();
        ((HotGoodsItemBinding) row(home.binding.goodsRecyclerView, 1)).ll.performClick(); // PPR直接头 of 建材优选旗舰店
        GoodsDetailFragment detail = next(home.getActivity());
        waitFor("the goods", () -> detail.binding.tvPrice.getText().length() > 0);
        detail.binding.dp.performClick();
        ProductListFragment products = next(detail.getActivity());
        // The product list's right title button opens the search screen.
        products.viewModel.rightTextOnClick.execute();
        ProductSearchFragment search = next(products.getActivity());
        RecyclerView list = search.binding.rvProduct;

        // The spaces around PPR must not stop the match: all 23 goods are found, 20 on the first
        // page and 3 on the second.
        search.binding.etSearch.setText(" PPR ");
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);
        search.binding.smartRefreshLayout.autoLoadmore();
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 23);
        screenshot(search.getActivity(), "product-search");

        ProductItemBinding first = row(list, 0);
        assertEquals("PPR冷热水管", first.tvProductName.getText().toString());
        first.btnAddCart.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet shows this merchant's price per pipe.
        assertEquals("¥28.50/根", ((TextView) sheet.findViewById(R.id.tvPrice)).getText().toString());
        sheet.findViewById(R.id.btnUse).performClick();
        dialogWith(R.id.btnReject, sheet).findViewById(R.id.btnUse).performClick(); // the accessory question
        waitFor("the cart", () -> server.cartCount(PHONE) == 2); // the pipe and its fitting
        // The results reload from the first page, each goods once, showing what is in the cart.
        waitFor("the reload", () -> list.getAdapter().getItemCount() == 20
                && "1".contentEquals(((ProductItemBinding) row(list, 0)).tvCartQuantity.getText()));
        // A set of the first 20 names has 20 members only if no goods appears twice after the
        // reload.
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            names.add(((ProductItemBinding) row(list, i)).tvProductName.getText().toString());
        }
        assertEquals(20, names.size());
    }
}
