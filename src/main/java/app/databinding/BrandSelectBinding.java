/*
 * Holds typed references to a layout's views (a RecyclerView, an included toolbar binding and a
 * TextView) plus the ToolbarViewModel bound to it. A concrete subclass supplies setViewModel,
 * while getViewModel reads the stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class BrandSelectBinding extends ViewDataBinding {

    public final RecyclerView rvGoods;

    /**
     * Binding of an included toolbar layout, so the toolbar's own views are reached through this
     * nested object.
     */
    public final ToolbarBinding toolbar;

    public final TextView tvBrandSelect;

    /**
     * Public field read by getViewModel; it stays null until a subclass assigns a model.
     */
    public ToolbarViewModel mViewModel;

    public BrandSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 RecyclerView rvGoods,
                                 ToolbarBinding toolbar
            , TextView tvBrandSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvGoods = rvGoods;
        this.toolbar = toolbar;
        this.tvBrandSelect = tvBrandSelect;
    }

    public abstract void setViewModel(ToolbarViewModel viewModel);

    public ToolbarViewModel getViewModel() {
        return mViewModel;
    }
}
