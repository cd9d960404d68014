/*
 * Holds nine TextViews of a refund-detail layout: order and refund numbers, refund time and
 * amount, state, freight, handling fee, and contact name and phone. There are no variables or
 * setters, so the binding's owner writes every value into the views. The constructor stores them
 * after the ViewDataBinding super call.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RefundDetailBinding extends ViewDataBinding {

    public final TextView tvContactPerson;
    public final TextView tvContactPhone;
    public final TextView tvFreight;
    public final TextView tvHandlingFee;
    public final TextView tvOrderNo;
    /**
     * Money values arrive here as text, so any formatting is done before setText.
     */
    public final TextView tvRefundAmount;
    public final TextView tvRefundOrderNo;
    public final TextView tvRefundTime;
    public final TextView tvState;

    public RefundDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView tvContactPerson, TextView tvContactPhone, TextView tvFreight,
        TextView tvHandlingFee, TextView tvOrderNo, TextView tvRefundAmount,
        TextView tvRefundOrderNo, TextView tvRefundTime, TextView tvState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContactPerson = tvContactPerson;
        this.tvContactPhone = tvContactPhone;
        this.tvFreight = tvFreight;
        this.tvHandlingFee = tvHandlingFee;
        this.tvOrderNo = tvOrderNo;
        this.tvRefundAmount = tvRefundAmount;
        this.tvRefundOrderNo = tvRefundOrderNo;
        this.tvRefundTime = tvRefundTime;
        this.tvState = tvState;
    }
}
