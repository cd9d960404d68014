/*
 * Implements BannerPagerAdapter.a and keeps a final reference to one BannerViewPager.
 * ItemClickListener casts an adapter's listener to this type to reach that pager.
 */
package banner.adapter;

import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.adapter.BannerPagerAdapter;

public class PagerAdapterListener implements BannerPagerAdapter.a {
    public final BannerViewPager bannerViewPager;

    public PagerAdapterListener(BannerViewPager bannerViewPager) {
        this.bannerViewPager = bannerViewPager;
    }

}
