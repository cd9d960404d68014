/*
 * Holds typed references to the four text views of one withdrawal row: apply time, income type,
 * state and amount. It declares no bindable variables, so rows are filled by writing to these
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract  class WithdrawItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvApplyTime;

    @NonNull
    public final TextView tvIncomeType;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvWithdrawAmount;

    public WithdrawItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvApplyTime, TextView tvIncomeType, TextView tvState,
            TextView tvWithdrawAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvApplyTime = tvApplyTime;
        this.tvIncomeType = tvIncomeType;
        this.tvState = tvState;
        this.tvWithdrawAmount = tvWithdrawAmount;
    }
}
