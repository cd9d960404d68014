/*
 * Binds a refund goods screen with a RecyclerView of goods, a next button and an included toolbar.
 * Only the ToolbarViewModel is a layout variable; its setter is abstract, and the getter returns
 * the stored field, null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class RefundGoodsBinding extends ViewDataBinding {
  /**
   * No listener variable exists here, so this button's click handling has to be set on the view
   * from code.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final RecyclerView rvRefundGoods;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @Bindable
  public ToolbarViewModel mViewModel;

  public RefundGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, RecyclerView rvRefundGoods, ToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.rvRefundGoods = rvRefundGoods;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }
}
