/*
 * Holds typed references to the views of a list screen: a pull-to-refresh container, an
 * empty-state view, a RecyclerView, an included toolbar and a top panel, plus a bindable view
 * model. The constructor fixes the view references once. The view model slot is written through
 * the abstract setter, which a concrete subclass implements, and read back through the getter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.common.weiget.EmptyView;
import com.galvonex.custom.viewmodel.BasicListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BasicListBinding extends ViewDataBinding {
    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final RecyclerView recycleview;

    @NonNull
    public final SmartRefreshLayout refreshlayout;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final FrameLayout topPanel;

    /**
     * Bindable property that stays null until something assigns it, so callers of getViewModel
     * must allow for null.
     */
    @Bindable
    public BasicListViewModel mViewModel;

    public BasicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EmptyView emptyView, RecyclerView recycleview, SmartRefreshLayout refreshlayout,
            ToolbarBinding toolbar, FrameLayout topPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recycleview = recycleview;
        this.refreshlayout = refreshlayout;
        this.toolbar = toolbar;
        this.topPanel = topPanel;
    }

    public abstract void setViewModel(@Nullable BasicListViewModel viewModel);

    @Nullable
    public BasicListViewModel getViewModel() {
        return mViewModel;
    }
}
