/*
 * Binds one row of six TextViews to an IncomeRecordBean. setBean is left to a concrete subclass,
 * and getBean returns the public mBean field, so it yields null until a bean has been assigned.
 * This class writes no text to the views itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.business.mine.IncomeRecordBean;

public abstract class IncomeRecordItemBinding extends ViewDataBinding {
  
  public final TextView tvCommissionAmount;
  public final TextView tvCommissionRate;
  public final TextView tvCreateTime;
  public final TextView tvFlowAmount;
  public final TextView tvIncomeType;
  public final TextView tvUserName;
  public IncomeRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCommissionAmount, TextView tvCommissionRate, TextView tvCreateTime,
      TextView tvFlowAmount, TextView tvIncomeType, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommissionAmount = tvCommissionAmount;
    this.tvCommissionRate = tvCommissionRate;
    this.tvCreateTime = tvCreateTime;
    this.tvFlowAmount = tvFlowAmount;
    this.tvIncomeType = tvIncomeType;
    this.tvUserName = tvUserName;
  }

  public abstract void setBean(IncomeRecordBean bean);

  public IncomeRecordBean getBean() {
    return this.mBean;
  }

  /**
   * Public field read by getBean; writing it directly skips whatever the subclass's setBean does.
   */
  public IncomeRecordBean mBean;
}
