package app.callbacks.home;

import android.view.View;

import com.galvonex.custom.business.home.HomeFragment;

/**
 * Tap on one home banner page: routes the banner at the position fixed when the page was bound.
 */
public final class BannerItemClickListener implements View.OnClickListener {
    public final HomeFragment.BannerPagerAdapter2 adapter;
    public final int position;

    public BannerItemClickListener(HomeFragment.BannerPagerAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.handleBannerClick(position);
    }
}
