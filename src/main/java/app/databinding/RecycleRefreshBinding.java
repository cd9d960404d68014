/*
 * Binds a refreshable list screen made of a RecyclerView, a SmartRefreshLayout and an included
 * toolbar, with a ToolbarViewModel as its only layout variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RecycleRefreshBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleview;

  /**
   * Refresh and load-more callbacks are not registered here, so the screen that owns this binding
   * must attach its own listeners to this layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @Bindable
  public ToolbarViewModel mViewModel;

  public RecycleRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleview, SmartRefreshLayout refreshLayout, ToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleview = recycleview;
    this.refreshLayout = refreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }
}
