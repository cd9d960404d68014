/*
 * Holds a withdrawal screen made of a balance TextView, a record RecyclerView, a withdraw Button
 * and a nested ToolbarBinding, and binds a ToolbarViewModel and a View.OnClickListener. The
 * setters are abstract, and the getters read public fields that this class never assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class WithdrawBinding extends ViewDataBinding {
  @Nullable
  public final Button btnWithdraw;

  @Nullable
  public final ToolbarBinding include;

  @Nullable
  public final RecyclerView rvRecord;

  @Nullable
  public final TextView tvBalance;

  /**
   * Arguments follow alphabetical order of field name: btnWithdraw, include, rvRecord, tvBalance.
   */
  public WithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnWithdraw, ToolbarBinding include, RecyclerView rvRecord, TextView tvBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWithdraw = btnWithdraw;
    this.include = include;
    this.rvRecord = rvRecord;
    this.tvBalance = tvBalance;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Null until assigned; getViewModel() returns it unchanged.
   */
  public ToolbarViewModel mViewModel;

  public View.OnClickListener mClickListener;
}
