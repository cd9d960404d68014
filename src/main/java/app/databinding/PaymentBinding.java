/*
 * Holds the views of a payment layout: order, shop, receiver and amount texts, three tab
 * TextViews, a QR ImageView with a hint, a bank-info LinearLayout with card-number and copy texts,
 * cancel and upload buttons, and a toolbar binding. The constructor calls ViewDataBinding and then
 * stores each of the twenty views once. A ToolbarViewModel is the only bindable variable; it is
 * set through an abstract method and read back by getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class PaymentBinding extends ViewDataBinding {

    public final Button btnCancel;
    public final Button btnUpload;
    public final ImageView ivGoodsImg;
    public final ImageView ivQrCode;
    public final LinearLayout llBankInfo;
    /**
     * This field is named toolbar, not toolbarLayout as in the other bindings, so code reaching
     * the toolbar must use this name.
     */
    public final ToolbarBinding toolbar;
    public final TextView tvBankCardNo;
    public final TextView tvCarryAmount;
    public final TextView tvCopy;
    public final TextView tvFreightAmount;
    public final TextView tvOrderAmount;
    public final TextView tvOrderNo;
    public final TextView tvOrderStatus;
    public final TextView tvQrHint;
    public final TextView tvReceiverName;
    public final TextView tvShopName;
    /**
     * The three tabs are TextViews, not a TabLayout, so selection is shown only by whatever the
     * owner changes on them.
     */
    public final TextView tvTabAlipay;
    public final TextView tvTabBank;
    public final TextView tvTabWechat;
    public final TextView tvTotalAmount;
    /**
     * Null until assigned; nothing in this class writes it.
     */
    public ToolbarViewModel mViewModel;

    public PaymentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnCancel, Button btnUpload, ImageView ivGoodsImg,
        ImageView ivQrCode, LinearLayout llBankInfo, ToolbarBinding toolbar, TextView tvBankCardNo,
        TextView tvCarryAmount, TextView tvCopy, TextView tvFreightAmount, TextView tvOrderAmount,
        TextView tvOrderNo, TextView tvOrderStatus, TextView tvQrHint, TextView tvReceiverName,
        TextView tvShopName, TextView tvTabAlipay, TextView tvTabBank, TextView tvTabWechat,
        TextView tvTotalAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnUpload = btnUpload;
        this.ivGoodsImg = ivGoodsImg;
        this.ivQrCode = ivQrCode;
        this.llBankInfo = llBankInfo;
        this.toolbar = toolbar;
        this.tvBankCardNo = tvBankCardNo;
        this.tvCarryAmount = tvCarryAmount;
        this.tvCopy = tvCopy;
        this.tvFreightAmount = tvFreightAmount;
        this.tvOrderAmount = tvOrderAmount;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderStatus = tvOrderStatus;
        this.tvQrHint = tvQrHint;
        this.tvReceiverName = tvReceiverName;
        this.tvShopName = tvShopName;
        this.tvTabAlipay = tvTabAlipay;
        this.tvTabBank = tvTabBank;
        this.tvTabWechat = tvTabWechat;
        this.tvTotalAmount = tvTotalAmount;
    }

    public abstract void setViewModel(ToolbarViewModel viewModel);

    public ToolbarViewModel getViewModel() {
        return mViewModel;
    }
}
