/*
 * Holds typed references to a shop list screen: a search input, an included toolbar, a shop
 * RecyclerView and three sort tabs (comprehensive, distance and sales). It also has a bindable
 * click listener and a bindable ToolbarViewModel, both written through abstract setters and read
 * back through getters.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class ShopListBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ToolbarBinding include;

    @NonNull
    public final RecyclerView rvShopList;

    /**
     * The three tab TextViews are separate fields with no grouping, so code that switches tabs
     * must update each one.
     */
    @NonNull
    public final TextView tvTabComprehensive;

    @NonNull
    public final TextView tvTabDistance;

    @NonNull
    public final TextView tvTabSales;

    /**
     * Bindable click listener that is null until assigned; it is independent of mViewModel.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    @Bindable
    public ToolbarViewModel mViewModel;

    public ShopListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etSearch, ToolbarBinding include, RecyclerView rvShopList,
            TextView tvTabComprehensive, TextView tvTabDistance, TextView tvTabSales) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.include = include;
        this.rvShopList = rvShopList;
        this.tvTabComprehensive = tvTabComprehensive;
        this.tvTabDistance = tvTabDistance;
        this.tvTabSales = tvTabSales;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

    @Nullable
    public ToolbarViewModel getViewModel() {
        return mViewModel;
    }
}
