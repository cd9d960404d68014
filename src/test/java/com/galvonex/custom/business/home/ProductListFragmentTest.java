/*
 * Opens a merchant's product list from a goods detail and works its filters, each of which reloads
 * the list: main category tabs, sub-categories, brand chips and search. It also covers paging and
 * adding to the cart from a row. names reads every row's product name, so filter results are
 * checked as exact lists.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The merchant's products, opened with the shop button of a goods detail. */
public class ProductListFragmentTest extends CatalogueTestSupport {

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Each row is laid out and read through its binding, so every row the adapter counts must
        // be bound.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((ProductItemBinding) row(list, i)).tvProductName.getText().toString());
        }
        return names;
    }

    @Test
    public void categoriesBrandsPagingSearchAndAddToCart() throws Exception {
        server.copyGoods(1, 21); // 24 pipes and fittings at each of the two merchants selling them
        HomeFragment home = openHome();
        ((HotGoodsItemBinding) row(home.binding.goodsRecyclerView, 1)).ll.performClick(); // PPR直接头 of 建材优选旗舰店
        GoodsDetailFragment detail = next(home.getActivity());
        waitFor("the goods", () -> detail.binding.tvPrice.getText().length() > 0);
        detail.binding.dp.performClick();
        ProductListFragment products = next(detail.getActivity());
        RecyclerView list = products.binding.rvProduct;
        assertEquals("建材优选旗舰店", products.viewModel.titleText.get());
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);
        // Four main categories, one sub-category under the first, and three brand chips, the first
        // for all brands.
        assertEquals(4, products.binding.tabMainCategory.getTabCount());
        assertEquals(1, products.binding.rvSubCategory.getAdapter().getItemCount());
        assertEquals(3, products.binding.tflBrand.getChildCount()); // 全部, 伟星, 联塑
        screenshot(products.getActivity(), "products");
        settle(); // the first page is asked for twice (both category chains end in it)

        products.binding.smartRefreshLayout.autoLoadmore();
        // 24 goods: the first page of 20 plus 4 on the second.
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 24);
        ((ProductItemBinding) row(list, 2)).btnAddCart.performClick(); // PVC排水管, no accessories
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's button adds the pipe with no accessory question after it, and the badge
        // reads 1.
        sheet.findViewById(R.id.btnUseAccessories).performClick();
        waitFor("the cart badge", () -> "1".contentEquals(products.binding.tvNum.getText()));
        // The list reloads from the first page, without a row twice.
        waitFor("the reload", () -> list.getAdapter().getItemCount() == 20);
        // A set of the 20 names has 20 members only if no row is repeated.
        assertEquals(20, new HashSet<>(names(list)).size());

        // Chip 2 is 联塑, which sells only the PVC pipe; chip 0, for all brands, brings back the
        // first page of 20.
        products.binding.tflBrand.getChildAt(2).performClick();
        waitFor("联塑's goods", () -> names(list).equals(Arrays.asList("PVC排水管")));
        products.binding.tflBrand.getChildAt(0).performClick();
        waitFor("all brands' goods", () -> list.getAdapter().getItemCount() == 20);
        products.binding.etSearch.setText("直接头");
        // The search runs on the keyboard's search action, not on typing.
        products.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the goods found", () -> names(list).equals(Arrays.asList("PPR直接头")));

        // Changing the main tab clears the search text, so the list shows the tab's goods and not
        // a search within them.
        products.binding.tabMainCategory.getTabAt(3).select(); // 油漆, the search cleared
        waitFor("油漆's sub-categories", () -> products.binding.rvSubCategory.getAdapter().getItemCount() == 2
                && names(list).equals(Arrays.asList("净味乳胶漆")));
        assertEquals("", products.binding.etSearch.getText().toString());
        // Sub-category 1 is 腻子 and sub-category 0 is 乳胶漆; each tap reloads the list.
        rowView(products.binding.rvSubCategory, 1).performClick();
        waitFor("腻子's goods", () -> names(list).equals(Arrays.asList("耐水腻子粉")));
        rowView(products.binding.rvSubCategory, 0).performClick();
        waitFor("乳胶漆's goods", () -> names(list).equals(Arrays.asList("净味乳胶漆")));

        ((ProductItemBinding) row(list, 0)).btnAddCart.performClick();
        sheet.findViewById(R.id.tvPlus).performClick();
        // One plus tap raises the quantity to 2; the price line reads per barrel.
        assertEquals("¥268.00/桶", ((TextView) sheet.findViewById(R.id.tvProductPrice)).getText().toString());
        sheet.findViewById(R.id.btnUseAccessories).performClick();
        dialogWith(R.id.btnReject, sheet).findViewById(R.id.btnReject).performClick(); // the accessory question
        // Without the accessory: 2 more in the cart, shown on the badge and on the goods' row.
        waitFor("the cart badge and the row", () -> "3".contentEquals(products.binding.tvNum.getText())
                && "2".contentEquals(((ProductItemBinding) row(list, 0)).tvCartQuantity.getText()));
        assertEquals(3, server.cartCount(PHONE));
    }
}
