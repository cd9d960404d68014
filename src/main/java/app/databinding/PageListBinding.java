/*
 * Binds a simple list page made of an EmptyView, a RecyclerView and a nested ToolbarBinding. A
 * ToolbarViewModel variable is set through an abstract setter and read back from the public
 * mViewModel field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.common.weiget.EmptyView;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class PageListBinding extends ViewDataBinding {
  public final EmptyView emptyView;
  public final RecyclerView recycleview;
  public final ToolbarBinding toolbarLayout;
  /**
   * The field is null until it is assigned.
   */
  public ToolbarViewModel mViewModel;

  /**
   * The super call passes localFieldCount, which tells the base ViewDataBinding how many
   * observable local fields to track. Each view parameter is then stored once.
   */
  public PageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, RecyclerView recycleview, ToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recycleview = recycleview;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(ToolbarViewModel viewModel);

  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }
}
