/*
 * Binds a product listing screen. Its views cover a search EditText with a clear icon, a main
 * category TabLayout, a subcategory RecyclerView, a brand TagFlowLayout and a product RecyclerView
 * inside a SmartRefreshLayout. It also has an EmptyView, an activity MarqueeTextView in its
 * LinearLayout, a FrameLayout fvGwc with ivGwc and tvNum, and a nested ToolbarBinding. A
 * View.OnClickListener and a ToolbarViewModel are its two variables. Each has an abstract setter
 * for the subclass and a getter that reads its public m-field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.common.weiget.EmptyView;
import com.galvonex.custom.common.widget.MarqueeTextView;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ProductListBinding extends ViewDataBinding {
    public final EmptyView emptyView;
    public final EditText etSearch;
    public final FrameLayout fvGwc;
    public final ImageView ivClear;
    public final ImageView ivExpand;
    public final ImageView ivGwc;
    /**
     * llActivityInfo and tvActivityInfo are kept as separate references. Code that hides or shows
     * the activity strip must act on the container, not just on the text.
     */
    public final LinearLayout llActivityInfo;
    public final RecyclerView rvProduct;
    public final RecyclerView rvSubCategory;
    public final SmartRefreshLayout smartRefreshLayout;
    public final TabLayout tabMainCategory;
    public final TagFlowLayout tflBrand;
    public final ToolbarBinding toolbarLayout;
    public final MarqueeTextView tvActivityInfo;
    public final TextView tvNum;

    /**
     * One listener variable serves the whole screen. Whatever the subclass wires it to, the
     * listener receives the clicked View and must tell the views apart itself, for instance by id.
     */
    public View.OnClickListener mClickListener;

    public ToolbarViewModel mViewModel;

    /**
     * There are fifteen view parameters, including three ImageViews and two RecyclerViews that sit
     * next to each other. Order must follow the declaration exactly, because rvProduct and
     * rvSubCategory are both RecyclerView and a swap compiles silently.
     */
    public ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyView emptyView, EditText etSearch, FrameLayout fvGwc, ImageView ivClear, ImageView ivExpand, ImageView ivGwc, LinearLayout llActivityInfo, RecyclerView rvProduct, RecyclerView rvSubCategory, SmartRefreshLayout smartRefreshLayout, TabLayout tabMainCategory, TagFlowLayout tflBrand, ToolbarBinding toolbarLayout, MarqueeTextView tvActivityInfo, TextView tvNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.etSearch = etSearch;
        this.fvGwc = fvGwc;
        this.ivClear = ivClear;
        this.ivExpand = ivExpand;
        this.ivGwc = ivGwc;
        this.llActivityInfo = llActivityInfo;
        this.rvProduct = rvProduct;
        this.rvSubCategory = rvSubCategory;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tabMainCategory = tabMainCategory;
        this.tflBrand = tflBrand;
        this.toolbarLayout = toolbarLayout;
        this.tvActivityInfo = tvActivityInfo;
        this.tvNum = tvNum;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }


    /**
     * Both variables start as null, and each getter returns the field as it stands. Read them only
     * after the matching setter has run.
     */
    public abstract void setViewModel(ToolbarViewModel viewModel);

    public ToolbarViewModel getViewModel() {
        return mViewModel;
    }


}
