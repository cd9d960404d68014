/*
 * Holds every view of an order-detail layout: status, number, contact, address and fee texts,
 * several LinearLayout sections, six RecyclerViews, activity views including a MarqueeTextView,
 * three buttons and a toolbar binding. The constructor takes all forty-five views in field order,
 * calls ViewDataBinding first and assigns each final field once. The only bindable variable is a
 * ToolbarViewModel behind an abstract setter. The code that owns the binding writes all other
 * content into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.common.widget.MarqueeTextView;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class OrderDetailBinding2 extends ViewDataBinding {

    public final TextView beizhu;
    public final TextView beizhufh;
    public final TextView beizhush;
    /**
     * Three Buttons are held here, and this class attaches no listeners to them, so the owner sets
     * each click handler.
     */
    public final Button btnActivityAction;
    public final Button btnCancel;
    public final Button btnPay;
    /**
     * ImageViews are only exposed here; this binding loads no images into them.
     */
    public final ImageView ivActivityDetail;
    public final ImageView ivGoods;
    public final ImageView ivPhone;
    public final ImageView ivReceiptQrcode;
    public final LinearLayout llActivityDetail;
    /**
     * These LinearLayouts are held separately from the RecyclerViews, so the visibility of a
     * section and the contents of a list are set through different fields.
     */
    public final LinearLayout llApplyImages;
    public final LinearLayout llDeliverImages;
    public final LinearLayout llFinnishImages;
    public final LinearLayout llPayImages;
    public final LinearLayout llStockshortagenotedtos;
    /**
     * Six RecyclerViews; none of them gets an adapter or layout manager in this class.
     */
    public final RecyclerView rvActivityVoucher;
    public final RecyclerView rvDeliver;
    public final RecyclerView rvFinnish;
    public final RecyclerView rvGoods;
    public final RecyclerView rvPay;
    public final RecyclerView rvStockshortagenotedtos;
    /**
     * Toolbar views belong to this nested binding rather than to this class.
     */
    public final ToolbarBinding toolbarLayout;
    public final TextView tvActivityRule;
    /**
     * Typed as MarqueeTextView, so its own API is available without a cast; the other text fields
     * are plain TextViews.
     */
    public final MarqueeTextView tvActivityTitle;
    public final TextView tvCanOsb;
    public final TextView tvContactPerson;
    public final TextView tvContactPhone;
    /**
     * Date, number and money texts are plain TextViews, so any formatting has to happen before the
     * text is set.
     */
    public final TextView tvCreateTime;
    public final TextView tvCutLength;
    public final TextView tvDeliveryAddress;
    public final TextView tvDeliveryTime;
    public final TextView tvFloor;
    public final TextView tvFreight;
    public final TextView tvGarageHeight;
    public final TextView tvHandlingFee;
    public final TextView tvHasElevator;
    public final TextView tvIsUrgent;
    public final TextView tvNeedCut;
    public final TextView tvOrderNo;
    public final TextView tvOrderStatus;
    public final TextView tvPassword;
    public final TextView tvRemark;
    public final TextView tvShopName;
    public final TextView tvTotalAmount;
    /**
     * Null until assigned, because nothing in this class writes it, so getViewModel may return
     * null.
     */
    public ToolbarViewModel mViewModel;

    /**
     * Most parameters are TextViews. Swapping two of them compiles without error but binds a field
     * to the wrong view, so the order must follow the field list.
     */
    public OrderDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        TextView beizhu, TextView beizhufh, TextView beizhush, Button btnActivityAction,
        Button btnCancel, Button btnPay, ImageView ivActivityDetail, ImageView ivGoods,
        ImageView ivPhone, ImageView ivReceiptQrcode, LinearLayout llActivityDetail,
        LinearLayout llApplyImages, LinearLayout llDeliverImages, LinearLayout llFinnishImages,
        LinearLayout llPayImages, LinearLayout llStockshortagenotedtos,
        RecyclerView rvActivityVoucher, RecyclerView rvDeliver, RecyclerView rvFinnish,
        RecyclerView rvGoods, RecyclerView rvPay, RecyclerView rvStockshortagenotedtos,
        ToolbarBinding toolbarLayout, TextView tvActivityRule, MarqueeTextView tvActivityTitle,
        TextView tvCanOsb, TextView tvContactPerson, TextView tvContactPhone, TextView tvCreateTime,
        TextView tvCutLength, TextView tvDeliveryAddress, TextView tvDeliveryTime, TextView tvFloor,
        TextView tvFreight, TextView tvGarageHeight, TextView tvHandlingFee, TextView tvHasElevator,
        TextView tvIsUrgent, TextView tvNeedCut, TextView tvOrderNo, TextView tvOrderStatus,
        TextView tvPassword, TextView tvRemark, TextView tvShopName, TextView tvTotalAmount) {
        // Java requires this call to come first; the field assignments follow it.
        super(_bindingComponent, _root, _localFieldCount);
        this.beizhu = beizhu;
        this.beizhufh = beizhufh;
        this.beizhush = beizhush;
        this.btnActivityAction = btnActivityAction;
        this.btnCancel = btnCancel;
        this.btnPay = btnPay;
        this.ivActivityDetail = ivActivityDetail;
        this.ivGoods = ivGoods;
        this.ivPhone = ivPhone;
        this.ivReceiptQrcode = ivReceiptQrcode;
        this.llActivityDetail = llActivityDetail;
        this.llApplyImages = llApplyImages;
        this.llDeliverImages = llDeliverImages;
        this.llFinnishImages = llFinnishImages;
        this.llPayImages = llPayImages;
        this.llStockshortagenotedtos = llStockshortagenotedtos;
        this.rvActivityVoucher = rvActivityVoucher;
        this.rvDeliver = rvDeliver;
        this.rvFinnish = rvFinnish;
        this.rvGoods = rvGoods;
        this.rvPay = rvPay;
        this.rvStockshortagenotedtos = rvStockshortagenotedtos;
        this.toolbarLayout = toolbarLayout;
        this.tvActivityRule = tvActivityRule;
        this.tvActivityTitle = tvActivityTitle;
        this.tvCanOsb = tvCanOsb;
        this.tvContactPerson = tvContactPerson;
        this.tvContactPhone = tvContactPhone;
        this.tvCreateTime = tvCreateTime;
        this.tvCutLength = tvCutLength;
        this.tvDeliveryAddress = tvDeliveryAddress;
        this.tvDeliveryTime = tvDeliveryTime;
        this.tvFloor = tvFloor;
        this.tvFreight = tvFreight;
        this.tvGarageHeight = tvGarageHeight;
        this.tvHandlingFee = tvHandlingFee;
        this.tvHasElevator = tvHasElevator;
        this.tvIsUrgent = tvIsUrgent;
        this.tvNeedCut = tvNeedCut;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderStatus = tvOrderStatus;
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
