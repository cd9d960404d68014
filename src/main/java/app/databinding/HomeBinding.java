/*
 * Holds typed references to a home screen wrapped in a SmartRefreshLayout. The screen has a banner
 * ViewPager2 with its indicator row and title, brand and goods RecyclerViews with titles, a card,
 * a LinearLayout of category entries, five further linear layouts and an included toolbar. It also
 * carries a bindable click listener and HomeViewModel, each written through an abstract setter and
 * read through a getter that returns the stored field. The view references are final and set once
 * in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galvonex.custom.business.home.HomeViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 bannerViewPager;

    @NonNull
    public final RecyclerView brandRecyclerView;

    @NonNull
    public final CardView card;

    /**
     * Named like a RecyclerView but typed LinearLayout, so code using it gets only LinearLayout
     * methods and cannot attach an adapter to it.
     */
    @NonNull
    public final LinearLayout categoryRecyclerView;

    @NonNull
    public final RecyclerView goodsRecyclerView;

    @NonNull
    public final LinearLayout llBannerIndicator;

    @NonNull
    public final LinearLayout llJx;

    @NonNull
    public final LinearLayout llMg;

    @NonNull
    public final LinearLayout llNw;

    @NonNull
    public final LinearLayout llSd;

    @NonNull
    public final LinearLayout llYq;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final TextView tvBannerTitle;

    @NonNull
    public final TextView tvBrandTitle;

    @NonNull
    public final TextView tvGoodsTitle;

    /**
     * Bindable click listener; it is null until assigned, and getClickListener returns it as
     * stored.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * Bindable HomeViewModel, independent of the click listener; either one may be null.
     */
    @Bindable
    public HomeViewModel mViewModel;

    public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewPager2 bannerViewPager, RecyclerView brandRecyclerView, CardView card,
            LinearLayout categoryRecyclerView, RecyclerView goodsRecyclerView,
            LinearLayout llBannerIndicator, LinearLayout llJx, LinearLayout llMg,
            LinearLayout llNw, LinearLayout llSd, LinearLayout llYq,
            SmartRefreshLayout smartRefreshLayout, ToolbarBinding toolbarLayout,
            TextView tvBannerTitle, TextView tvBrandTitle, TextView tvGoodsTitle) {
        // Hands the root and local field count to ViewDataBinding, then stores sixteen view
        // references that stay final afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerViewPager = bannerViewPager;
        this.brandRecyclerView = brandRecyclerView;
        this.card = card;
        this.categoryRecyclerView = categoryRecyclerView;
        this.goodsRecyclerView = goodsRecyclerView;
        this.llBannerIndicator = llBannerIndicator;
        this.llJx = llJx;
        this.llMg = llMg;
        this.llNw = llNw;
        this.llSd = llSd;
        this.llYq = llYq;
        this.smartRefreshLayout = smartRefreshLayout;
        this.toolbarLayout = toolbarLayout;
        this.tvBannerTitle = tvBannerTitle;
        this.tvBrandTitle = tvBrandTitle;
        this.tvGoodsTitle = tvGoodsTitle;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }
}
