/*
 * Checks the Home tab against the test server. The first test covers banners that turn on their
 * own, brands, category entries and hot goods paged by twenty, with load-more and refresh. The
 * second checks where a banner tap leads: to a web page, or to a poster page whose shop button
 * opens the merchant's products.
 */
package com.galvonex.custom.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.common.base.BasicWebViewActivity;

import app.databinding.HotGoodsItemBinding;

import java.time.Duration;

import org.junit.Test;

public class HomeFragmentTest extends CatalogueTestSupport {

    @Test
    public void showsTurningBannersBrandsCategoriesAndPagedHotGoods() throws Exception {
        server.copyGoods(1, 10); // 17 goods on sale + 20 copies: two pages of 20
        HomeFragment home = openHome();
        waitFor("banners and brands", () -> home.binding.bannerViewPager.getAdapter().getItemCount() == 3
                && home.binding.brandRecyclerView.getAdapter().getItemCount() == 4);
        assertEquals("春季建材节 满千返百", home.binding.tvBannerTitle.getText().toString());
        // After three seconds the banner has turned to its second page, and the title below
        // follows it.
        advance(Duration.ofSeconds(3));
        assertEquals(1, home.binding.bannerViewPager.getCurrentItem());
        assertEquals("水电材料专场", home.binding.tvBannerTitle.getText().toString());
        assertEquals(View.VISIBLE, home.binding.llYq.getVisibility());

        RecyclerView goods = home.binding.goodsRecyclerView;
        assertEquals(20, goods.getAdapter().getItemCount());
        HotGoodsItemBinding first = row(goods, 0);
        assertEquals("【伟星】PPR直接头", first.tvGoodsName.getText().toString());
        // Row prices carry the unit after a slash, without the currency sign the detail screen
        // shows.
        assertEquals("1.00/个", first.tvPrice.getText().toString());
        screenshot(home.getActivity(), "home");

        // With 37 goods, the first page holds 20 and load-more adds the other 17; a refresh starts
        // again at the first page, so the count drops back to 20 instead of growing.
        home.binding.smartRefreshLayout.autoLoadmore();
        waitFor("the second page", () -> goods.getAdapter().getItemCount() == 37);
        home.binding.smartRefreshLayout.autoRefresh();
        waitFor("the refresh", () -> goods.getAdapter().getItemCount() == 20);
        // The refresh must also end, not only deliver its rows.
        assertFalse(home.binding.smartRefreshLayout.isRefreshing());
    }

    @Test
    public void bannerTapOpensTheWebPageOrThePosterPageItNames() throws Exception {
        HomeFragment home = openHome();
        waitFor("banners", () -> home.binding.bannerViewPager.getAdapter().getItemCount() == 3);
        // The pager's first child is the RecyclerView holding its pages; rowView lays it out so
        // the page views exist to be tapped.
        RecyclerView pages = (RecyclerView) home.binding.bannerViewPager.getChildAt(0);

        // Switching without animation puts the page in place at once for the tap.
        home.binding.bannerViewPager.setCurrentItem(1, false);
        rowView(pages, 1).performClick();
        Intent web = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(BasicWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "files/page.html", web.getStringExtra(BasicWebViewActivity.URL));

        home.binding.bannerViewPager.setCurrentItem(0, false);
        rowView(pages, 0).performClick();
        // The first banner names a poster page with two images; its shop button opens the
        // merchant's products.
        BannerPosterDetailFragment poster = next(home.getActivity());
        assertEquals(2, poster.binding.rvPosterImages.getAdapter().getItemCount());
        poster.binding.btnEnterShop.performClick();
        ProductListFragment products = next(poster.getActivity());
        assertEquals("建材优选旗舰店", products.viewModel.titleText.get());
        // The banner's activity shows on the merchant's page; from the banner, a tap on it goes back.
        assertEquals("春季建材节 满千返百", products.binding.tvActivityInfo.getText().toString());
        products.binding.llActivityInfo.performClick();
        // The tap finishes the page, so the wait is on isFinishing.
        waitFor("the page to close", () -> products.getActivity().isFinishing());
    }
}
