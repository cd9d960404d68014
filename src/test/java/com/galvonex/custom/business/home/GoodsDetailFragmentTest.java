/*
 * Drives the goods detail screen two ways. One test opens it from a Home hot-goods row, checks its
 * name, price, sold count and two banner images, adds the goods with their accessory, then follows
 * the shop and cart buttons. The other builds the screen directly in a container for a selection
 * order and checks that the cart lines it adds carry that order. Both add through
 * addTwoWithAccessories, which needs the detail loaded first, since the spec sheet opens from its
 * add-to-cart button.
 */
package com.galvonex.custom.business.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.galvonex.custom.R;
import com.galvonex.custom.common.http.Api;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.databinding.HotGoodsItemBinding;

import me.goldze.mvvmhabit.base.ContainerActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class GoodsDetailFragmentTest extends CatalogueTestSupport {

    /** Asks for one more in the spec sheet, confirms, and answers the accessory question with "use" (1). */
    private static void addTwoWithAccessories(GoodsDetailFragment detail) {
        detail.binding.btnAddCart.performClick();
        // The spec sheet is taken as the latest dialog, so no other dialog may be shown between
        // the tap and this line.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.iv_plus).performClick();
        sheet.findViewById(R.id.btn_confirm).performClick();
        // The question only appears after the sheet's confirm; its button shares the id
        // R.id.btn_confirm with the sheet's, hence the lookup through dialogWith with the sheet
        // passed.
        dialogWith(R.id.btn_confirm, sheet).findViewById(R.id.btn_confirm).performClick(); // the accessory question
    }

    @Test
    public void fromTheHotGoodsShowsTheGoodsAndAddsItWithItsAccessory() throws Exception {
        HomeFragment home = openHome();
        ((HotGoodsItemBinding) row(home.binding.goodsRecyclerView, 2)).ll.performClick(); // PPR冷热水管 of 恒通五金水暖
        GoodsDetailFragment detail = next(home.getActivity());
        // The price text stays empty until the goods arrive, so its length shows the load has
        // finished before any field is read.
        waitFor("the goods", () -> detail.binding.tvPrice.getText().length() > 0);
        assertEquals("【伟星】PPR冷热水管 dn20×2.8mm 4米", detail.binding.tvGoodsName.getText().toString());
        assertEquals("¥26.80/根", detail.binding.tvPrice.getText().toString());
        assertEquals("已售510件", detail.binding.tvSoldCount.getText().toString());
        // Nothing is in the new member's cart yet, so the badge is hidden.
        assertEquals(View.GONE, detail.binding.tvNum.getVisibility());
        // The banner's first child is the ViewPager of the goods images; two images give an
        // adapter count of 2.
        ViewPager images = (ViewPager) detail.binding.banner.getChildAt(0);
        assertEquals(2, images.getAdapter().getCount());
        // Images load asynchronously, so the screenshot waits for the first one's drawable.
        waitFor("the first image", () -> ((ImageView) images.getChildAt(0)).getDrawable() != null);
        screenshot(detail.getActivity(), "goods-detail");

        addTwoWithAccessories(detail);
        // 2 pipes and 2 of their accessory, PPR直接头 of the same shop
        waitFor("the cart badge", () -> "4".contentEquals(detail.binding.tvNum.getText()));
        assertEquals(4, server.cartCount(PHONE));

        // The shop button opens the merchant's product list, titled with the shop's name.
        detail.binding.dp.performClick();
        ProductListFragment products = next(detail.getActivity());
        assertEquals("恒通五金水暖", products.viewModel.titleText.get());
        detail.binding.flCart.performClick();
        // Only the started intent is checked: the cart screen is named by the fragment class in
        // the container's FRAGMENT extra and is not built here.
        Intent cart = shadowOf(detail.getActivity()).getNextStartedActivity();
        assertEquals(ShoppingCartFragment.class.getCanonicalName(), cart.getStringExtra(ContainerActivity.FRAGMENT));
    }

    @Test
    public void withAnOrderIdAddsToThatSelectionOrder() throws Exception {
        openHome();
        JsonObject delivery = new JsonObject();
        delivery.addProperty("contactPerson", "张三");
        delivery.addProperty("contactPhone", PHONE);
        delivery.addProperty("addressDetail", "文三路 90 号");
        // The order is created through the API as the logged-in member, with only contact and
        // address details in the JSON body; its id comes back as data.
        String orderId = Api.apiService().selectionAddOrder(RequestBody.create(MediaType.parse("application/json"),
                delivery.toString())).blockingFirst().data;
        // As the order's goods list (AllProductListFragment) opens it: the order and the goods, no merchant.
        Bundle arguments = new Bundle();
        arguments.putString("orderId", orderId);
        arguments.putString("goodsId", "9");
        Intent intent = new Intent().putExtra(ContainerActivity.FRAGMENT, GoodsDetailFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, arguments);
        ContainerActivity screen = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        // With no tag to look it up by, the container's one fragment is taken from the front of
        // its list.
        GoodsDetailFragment detail = (GoodsDetailFragment) screen.getSupportFragmentManager().getFragments().get(0);
        waitFor("the goods", () -> detail.binding.tvGoodsName.getText().length() > 0);

        addTwoWithAccessories(detail);
        waitFor("the cart badge", () -> "4".contentEquals(detail.binding.tvNum.getText()));
        // Two lines of 2 pieces each make the badge's 4, and every line must carry the order's id
        // as memberOrderId.
        JsonArray lines = server.records(PHONE, "cartLines"); // the goods and its accessory
        assertEquals(2, lines.size());
        for (JsonElement line : lines) {
            assertEquals(orderId, line.getAsJsonObject().get("memberOrderId").getAsString());
        }
    }
}
