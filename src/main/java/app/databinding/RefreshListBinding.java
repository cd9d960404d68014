/*
 * Binds a pull-to-refresh list page. It holds an EmptyView, a RecyclerView, a SmartRefreshLayout,
 * a nested ToolbarBinding and a topPanel FrameLayout. The view model variable is a
 * BasicListViewModel, handed in through the abstract setViewModel and read from the public
 * mViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.common.weiget.EmptyView;
import com.galvonex.custom.viewmodel.BasicListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
  public final EmptyView emptyView;
  public final RecyclerView recycleview;
  public final SmartRefreshLayout refreshlayout;
  public final ToolbarBinding toolbar;
  public BasicListViewModel mViewModel;
  /**
   * topPanel is declared after mViewModel but is still final and set in the constructor. Field
   * order does not change the constructor's parameter order.
   */
  public final FrameLayout topPanel;

  /**
   * topPanel is the last parameter, after toolbar, so callers must pass all five views in this
   * order.
   */
  public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, RecyclerView recycleview, SmartRefreshLayout refreshlayout,
      ToolbarBinding toolbar, FrameLayout topPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recycleview = recycleview;
    this.refreshlayout = refreshlayout;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  public abstract void setViewModel(BasicListViewModel viewModel);

  public BasicListViewModel getViewModel() {
    return mViewModel;
  }

}
