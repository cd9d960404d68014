/*
 * Binds a shop poster page. It holds an enter button, a poster image RecyclerView, a tvEmpty
 * TextView for the empty case and a nested ToolbarBinding. A ToolbarViewModel is its only
 * variable, set through an abstract setter and read back from the public mViewModel field, which
 * is null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class ShopPosterBinding extends ViewDataBinding {
    public final Button btnEnterShop;
    public final RecyclerView rvPosterImages;
    public final ToolbarBinding toolbarLayout;
    public final TextView tvEmpty;
    public ToolbarViewModel mViewModel;

    /**
     * The toolbar binding comes before tvEmpty here, not last as in most other constructors in
     * this package, so copy-paste callers must check the order.
     */
    public ShopPosterBinding(Object bindingComponent, View root, int localFieldCount, Button btnEnterShop, RecyclerView rvPosterImages, ToolbarBinding toolbarLayout, TextView tvEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.btnEnterShop = btnEnterShop;
        this.rvPosterImages = rvPosterImages;
        this.toolbarLayout = toolbarLayout;
        this.tvEmpty = tvEmpty;
    }

    public abstract void setViewModel(ToolbarViewModel viewModel);

    public ToolbarViewModel getViewModel() {
        return mViewModel;
    }
}
