/*
 * Binds a refund records screen that holds just one RecyclerView, with a ToolbarViewModel as its
 * layout variable. Unlike the other screen bindings nearby, it keeps no toolbar binding field, so
 * any toolbar in its layout is not reachable through this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class RefundRecordsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRefundRecords;

  @Bindable
  public ToolbarViewModel mViewModel;

  public RefundRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRefundRecords) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRefundRecords = rvRefundRecords;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }
}
