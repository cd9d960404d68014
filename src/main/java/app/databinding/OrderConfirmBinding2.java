/*
 * Holds the views of an order-confirmation layout: contact, address, delivery and option texts,
 * two RecyclerViews, a confirm button and a toolbar binding, typed against a ToolbarViewModel. The
 * constructor calls ViewDataBinding first and then assigns every final view field, so the
 * references stay fixed for the binding's life. The view model is the only bindable variable;
 * whoever holds the binding fills everything else. setViewModel is abstract, and getViewModel
 * returns the field as it is.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class OrderConfirmBinding2 extends ViewDataBinding {

    public final Button btnConfirmOrder;
    public final ImageView iv;
    public final ImageView ivAddRecord;
    public final TextView qh;
    public final RecyclerView rvGoods;
    /**
     * A second list alongside rvGoods; this class sets no adapter on either RecyclerView.
     */
    public final RecyclerView rvStockshortagenotedtos;
    /**
     * Toolbar views are reached through this nested binding, not as fields of this class.
     */
    public final ToolbarBinding toolbarLayout;
    public final TextView tvCanOsb;
    public final TextView tvContactPerson;
    public final TextView tvContactPhone;
    public final TextView tvCutLength;
    public final TextView tvDeliveryAddress;
    public final TextView tvDeliveryTime;
    public final TextView tvGarageHeight;
    public final TextView tvHasElevator;
    public final TextView tvIsUrgent;
    public final TextView tvNeedCut;
    public final TextView tvPassword;
    public final TextView tvRemark;
    public final TextView tvShopName;
    public final TextView tvTotalAmount;
    /**
     * Null until assigned, since nothing in this class writes it; only a ToolbarViewModel can be
     * stored here.
     */
    public ToolbarViewModel mViewModel;

    /**
     * The argument order must match the field list. Swapping two same-typed TextView parameters
     * compiles without error and wires a field to the wrong view.
     */
    public OrderConfirmBinding2(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnConfirmOrder, ImageView iv, ImageView ivAddRecord,
        TextView qh, RecyclerView rvGoods, RecyclerView rvStockshortagenotedtos,
        ToolbarBinding toolbarLayout, TextView tvCanOsb, TextView tvContactPerson,
        TextView tvContactPhone, TextView tvCutLength, TextView tvDeliveryAddress,
        TextView tvDeliveryTime, TextView tvGarageHeight, TextView tvHasElevator,
        TextView tvIsUrgent, TextView tvNeedCut, TextView tvPassword, TextView tvRemark,
        TextView tvShopName, TextView tvTotalAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirmOrder = btnConfirmOrder;
        this.iv = iv;
        this.ivAddRecord = ivAddRecord;
        this.qh = qh;
        this.rvGoods = rvGoods;
        this.rvStockshortagenotedtos = rvStockshortagenotedtos;
        this.toolbarLayout = toolbarLayout;
        this.tvCanOsb = tvCanOsb;
        this.tvContactPerson = tvContactPerson;
        this.tvContactPhone = tvContactPhone;
        this.tvCutLength = tvCutLength;
        this.tvDeliveryAddress = tvDeliveryAddress;
        this.tvDeliveryTime = tvDeliveryTime;
        this.tvGarageHeight = tvGarageHeight;
        this.tvHasElevator = tvHasElevator;
        this.tvIsUrgent = tvIsUrgent;
        this.tvNeedCut = tvNeedCut;
        this.tvPassword = tvPassword;
        this.tvRemark = tvRemark;
        this.tvShopName = tvShopName;
        this.tvTotalAmount = tvTotalAmount;
    }

    public abstract void setViewModel(ToolbarViewModel viewModel);

    public ToolbarViewModel getViewModel() {
        return mViewModel;
    }
}
