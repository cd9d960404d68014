/*
 * Holds the views of a search layout: a search EditText, a TabLayout, a NoScrollViewPager and a
 * toolbar binding, with a ToolbarViewModel as its one bindable variable. The constructor stores
 * the four views after calling ViewDataBinding. setViewModel is abstract, and getViewModel returns
 * the stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.custom.ui.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class SearchTabBinding2 extends ViewDataBinding {

    public final EditText etSearch;
    public final TabLayout tabLayout;
    public final ToolbarBinding toolbarLayout;
    /**
     * Typed as NoScrollViewPager, so its own members can be reached without a cast.
     */
    public final NoScrollViewPager viewPager;
    public ToolbarViewModel mViewModel;

    public SearchTabBinding2(Object _bindingComponent, View _root,
        int _localFieldCount, EditText etSearch, TabLayout tabLayout, ToolbarBinding toolbarLayout,
        NoScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.tabLayout = tabLayout;
        this.toolbarLayout = toolbarLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(ToolbarViewModel viewModel);

    public ToolbarViewModel getViewModel() {
        return mViewModel;
    }
}
