/*
 * Binds a refund application screen made of a submit button, a RecyclerView of images, start and
 * end time texts, a refund total text and an included toolbar. The constructor stores each view
 * after the base ViewDataBinding setup. The ToolbarViewModel is the only layout variable; a
 * subclass's setViewModel sets it and getViewModel reads it back, null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class RefundApplyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmitRefund;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * The time and total values have no bound variable here, so code must write them into these
   * TextViews itself.
   */
  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvRefundTotal;

  @NonNull
  public final TextView tvStartTime;

  @Bindable
  public ToolbarViewModel mViewModel;

  public RefundApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmitRefund, RecyclerView rvImages, ToolbarBinding toolbarLayout, TextView tvEndTime,
      TextView tvRefundTotal, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitRefund = btnSubmitRefund;
    this.rvImages = rvImages;
    this.toolbarLayout = toolbarLayout;
    this.tvEndTime = tvEndTime;
    this.tvRefundTotal = tvRefundTotal;
    this.tvStartTime = tvStartTime;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }
}
