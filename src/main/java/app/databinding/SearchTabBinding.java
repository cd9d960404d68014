/*
 * Holds typed references to a search screen with a search input, an included toolbar, a TabLayout
 * and a NoScrollViewPager, plus a bindable ToolbarViewModel set through the abstract setter. The
 * tab strip and the pager are separate fields, and linking them is left to the code that uses this
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.custom.ui.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class SearchTabBinding extends ViewDataBinding {

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ToolbarBinding include;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Typed as NoScrollViewPager, so that class's own methods are reachable without a cast.
     */
    @NonNull
    public final NoScrollViewPager viewPager;

    @Bindable
    public ToolbarViewModel mViewModel;

    public SearchTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
         EditText etSearch, ToolbarBinding include,
            TabLayout tabLayout, NoScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.include = include;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

    @Nullable
    public ToolbarViewModel getViewModel() {
        return mViewModel;
    }
}
