/*
 * Holds typed references to an income record list: a RecyclerView inside a SmartRefreshLayout, a
 * LinearLayout for the empty state and an included toolbar, with a bindable ToolbarViewModel. The
 * list and the empty layout are separate views, and this class does nothing to toggle between
 * them; that is left to the code that uses the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class IncomeRecordBinding extends ViewDataBinding {

    /**
     * Plain LinearLayout used for the empty state, unlike the EmptyView type used by
     * BasicListBinding.
     */
    @NonNull
    public final LinearLayout llEmptyView;

    @NonNull
    public final RecyclerView rvIncomeRecord;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    @Bindable
    public ToolbarViewModel mViewModel;

    public IncomeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llEmptyView, RecyclerView rvIncomeRecord,
            SmartRefreshLayout smartRefreshLayout, ToolbarBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llEmptyView = llEmptyView;
        this.rvIncomeRecord = rvIncomeRecord;
        this.smartRefreshLayout = smartRefreshLayout;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

    @Nullable
    public ToolbarViewModel getViewModel() {
        return mViewModel;
    }
}
