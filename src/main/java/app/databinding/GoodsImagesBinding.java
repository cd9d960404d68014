/*
 * Holds a ViewPager2 for paging through goods images below an included toolbar, with a bindable
 * ToolbarViewModel that is set through the abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class GoodsImagesBinding extends ViewDataBinding {

    /**
     * Nested binding of the included toolbar layout; it exposes that layout's views and its own
     * setToolbarViewModel.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final ViewPager2 viewpagerImages;

    @Bindable
    public ToolbarViewModel mViewModel;

    public GoodsImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarBinding toolbarLayout, ViewPager2 viewpagerImages) {
        // Both views are stored as final fields after the superclass has taken the root view.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.viewpagerImages = viewpagerImages;
    }

    public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

    @Nullable
    public ToolbarViewModel getViewModel() {
        return mViewModel;
    }
}
