/*
 * Binds a product search page. It holds a search EditText with a clear ImageView, a product
 * RecyclerView inside a SmartRefreshLayout, an EmptyView and a nested ToolbarBinding. Its only
 * variable is a ToolbarViewModel, written by the abstract setter in a subclass and read through
 * getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.common.weiget.EmptyView;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class SearchProductBinding extends ViewDataBinding {
    public final EmptyView emptyView;
    public final EditText etSearch;
    public final ImageView ivClear;
    public final RecyclerView rvProduct;
    public final SmartRefreshLayout smartRefreshLayout;
    public final ToolbarBinding toolbarLayout;


    /**
     * The field is public and null until set. Any code may overwrite it, and the subclass setter
     * is then bypassed.
     */
    public ToolbarViewModel mViewModel;

    /**
     * Each view parameter has a distinct type, so a misordered call fails to compile instead of
     * binding the wrong view. The toolbar binding still comes last.
     */
    public SearchProductBinding(Object bindingComponent, View root, int localFieldCount, EmptyView emptyView, EditText etSearch, ImageView ivClear, RecyclerView rvProduct, SmartRefreshLayout smartRefreshLayout,
                                   ToolbarBinding toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.rvProduct = rvProduct;
        this.smartRefreshLayout = smartRefreshLayout;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setViewModel(ToolbarViewModel viewModel);

    public ToolbarViewModel getViewModel() {
        return mViewModel;
    }
}
