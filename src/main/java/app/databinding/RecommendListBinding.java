/*
 * Binds a recommendation list page. It holds a RecyclerView inside a SmartRefreshLayout, an
 * empty-state LinearLayout, three summary TextViews and a nested ToolbarBinding. Unlike the
 * toolbar-only pages, its view model variable is a RecommendListViewModel, set through an abstract
 * setter. A click listener variable works alongside it in the same way.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.business.mine.RecommendListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RecommendListBinding extends ViewDataBinding {
    /**
     * The empty state here is a plain LinearLayout, not an EmptyView. Showing or hiding it is done
     * through standard View visibility.
     */
    public final LinearLayout llEmptyView;
    public final RecyclerView rvRecommendList;
    public final SmartRefreshLayout smartRefreshLayout;
    public final ToolbarBinding toolbarLayout;
    public final TextView tvCommissionAmount;
    public final TextView tvRecommendCount;
    public final TextView tvTotalAmount;

    public View.OnClickListener mClickListener;

    public RecommendListViewModel mViewModel;

    /**
     * The three TextView parameters come last and share a type. Their order tvCommissionAmount,
     * tvRecommendCount, tvTotalAmount must be kept, or the figures appear in the wrong places.
     */
    public RecommendListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llEmptyView, RecyclerView rvRecommendList, SmartRefreshLayout smartRefreshLayout, ToolbarBinding toolbarLayout, TextView tvCommissionAmount, TextView tvRecommendCount, TextView tvTotalAmount) {
        super(bindingComponent, root, localFieldCount);
        this.llEmptyView = llEmptyView;
        this.rvRecommendList = rvRecommendList;
        this.smartRefreshLayout = smartRefreshLayout;
        this.toolbarLayout = toolbarLayout;
        this.tvCommissionAmount = tvCommissionAmount;
        this.tvRecommendCount = tvRecommendCount;
        this.tvTotalAmount = tvTotalAmount;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }


    /**
     * The setter takes RecommendListViewModel, so a ToolbarViewModel cannot be passed here.
     * getViewModel returns null until a value is stored.
     */
    public abstract void setViewModel(RecommendListViewModel viewModel);

    public RecommendListViewModel getViewModel() {
        return mViewModel;
    }


}
