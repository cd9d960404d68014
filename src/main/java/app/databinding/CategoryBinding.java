/*
 * Holds typed references to a category screen: an included toolbar, a left RecyclerView, a right
 * RecyclerView and three text views, together with a bindable ToolbarViewModel. The views are
 * fixed at construction. The view model is supplied through the abstract setter and read back
 * through the getter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class CategoryBinding extends ViewDataBinding {

    /**
     * Nested binding of the included toolbar layout, so that layout's views and its own
     * setToolbarViewModel are reached through this field rather than directly on the root.
     */
    @NonNull
    public final ToolbarBinding include;

    @NonNull
    public final RecyclerView rvLeftCategory;

    @NonNull
    public final RecyclerView rvRightGoods;


    @NonNull
    public final TextView tvElectric;

    @NonNull
    public final TextView tvWater;

    @NonNull
    public final TextView tvWood;



    @Bindable
    public ToolbarViewModel mViewModel;

    public CategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarBinding include, RecyclerView rvLeftCategory, RecyclerView rvRightGoods,
             TextView tvElectric, TextView tvWater, TextView tvWood) {
        super(_bindingComponent, _root, _localFieldCount);
       this.include = include;
        this.rvLeftCategory = rvLeftCategory;
        this.rvRightGoods = rvRightGoods;
        this.tvElectric = tvElectric;
        this.tvWater = tvWater;
        this.tvWood = tvWood;
    }

    public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

    @Nullable
    public ToolbarViewModel getViewModel() {
        return mViewModel;
    }
}
