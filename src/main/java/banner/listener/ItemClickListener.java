/*
 * Click handler bound to one page position. On a click it reads the adapter's listener through
 * BannerPagerAdapter.a, casts it to reach the pager, and passes the position to whatever
 * BannerViewPager.b returns for that pager.
 */
package banner.listener;

import android.view.View;

import banner.adapter.PagerAdapterListener;

import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.adapter.BannerPagerAdapter;

public class ItemClickListener implements View.OnClickListener {

    public final BannerPagerAdapter adapter;
    public final int position;

    public ItemClickListener(BannerPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // If either lookup returns null, the click is dropped silently.
        if (BannerPagerAdapter.a(adapter) != null) {
            BannerPagerAdapter.a listener = BannerPagerAdapter.a(adapter);
            // forward the click to the pager's page click listener
            PagerAdapterListener pagerListener = (PagerAdapterListener) listener;
            if (BannerViewPager.b(pagerListener.bannerViewPager) != null) {
                BannerViewPager.b(pagerListener.bannerViewPager).a(position);
            }
        }
    }
}
