/*
 * Holds the views of a voucher screen: nine numbered voucher slots, payment and receipt image
 * frames, activity text and a submit button, plus a ToolbarViewModel variable. Each slot n from 1
 * to 9 is three separate fields sharing the suffix: FrameLayout flVoucherN, ImageView ivVoucherN
 * and ImageView ivVoucherDeleteN. All forty views are set once in the constructor and kept in
 * final fields. Nothing here groups them into arrays or connects them to the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.common.widget.MarqueeTextView;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class VoucherBinding extends ViewDataBinding {
  @Nullable
  public final Button btnSubmit;

  @Nullable
  public final FrameLayout flPay;

  @Nullable
  public final FrameLayout flReceipt;

  /**
   * First of nine slot frames; code that walks the slots has to name each field, since there is no
   * array or list of them here.
   */
  @Nullable
  public final FrameLayout flVoucher1;

  @Nullable
  public final FrameLayout flVoucher2;

  @Nullable
  public final FrameLayout flVoucher3;

  @Nullable
  public final FrameLayout flVoucher4;

  @Nullable
  public final FrameLayout flVoucher5;

  @Nullable
  public final FrameLayout flVoucher6;

  @Nullable
  public final FrameLayout flVoucher7;

  @Nullable
  public final FrameLayout flVoucher8;

  @Nullable
  public final FrameLayout flVoucher9;

  /**
   * Typed RecyclerView despite the iv prefix, so ImageView calls such as setImageResource don't
   * apply.
   */
  @Nullable
  public final RecyclerView ivActivityRule;

  @Nullable
  public final ImageView ivPay;

  @Nullable
  public final ImageView ivReceipt;

  @Nullable
  public final ImageView ivVoucher1;

  @Nullable
  public final ImageView ivVoucher2;

  @Nullable
  public final ImageView ivVoucher3;

  @Nullable
  public final ImageView ivVoucher4;

  @Nullable
  public final ImageView ivVoucher5;

  @Nullable
  public final ImageView ivVoucher6;

  @Nullable
  public final ImageView ivVoucher7;

  @Nullable
  public final ImageView ivVoucher8;

  @Nullable
  public final ImageView ivVoucher9;

  /**
   * Delete icons pair with slots only by number: ivVoucherDelete3 shares its suffix with
   * flVoucher3 and ivVoucher3, and nothing in this class enforces that pairing.
   */
  @Nullable
  public final ImageView ivVoucherDelete1;

  @Nullable
  public final ImageView ivVoucherDelete2;

  @Nullable
  public final ImageView ivVoucherDelete3;

  @Nullable
  public final ImageView ivVoucherDelete4;

  @Nullable
  public final ImageView ivVoucherDelete5;

  @Nullable
  public final ImageView ivVoucherDelete6;

  @Nullable
  public final ImageView ivVoucherDelete7;

  @Nullable
  public final ImageView ivVoucherDelete8;

  @Nullable
  public final ImageView ivVoucherDelete9;

  /**
   * Nested binding for the toolbar, not a View.
   */
  @Nullable
  public final ToolbarBinding toolbar;

  /**
   * A MarqueeTextView from the common.widget package rather than a plain TextView.
   */
  @Nullable
  public final MarqueeTextView tvActivityInfo;

  @Nullable
  public final TextView tvActivityStatusDesc;

  @Nullable
  public final TextView tvAuditRemark;

  @Nullable
  public final TextView tvPay;

  @Nullable
  public final TextView tvReadOnlyTip;

  @Nullable
  public final TextView tvReceiptHint;

  /**
   * Takes 40 views after the three base arguments, in alphabetical order of field name. For slot
   * 5, flVoucher5 is the 8th view argument (flVoucher1 is 4th), ivVoucher5 the 20th (ivVoucher1 is
   * 16th) and ivVoucherDelete5 the 29th (ivVoucherDelete1 is 25th). Twenty arguments are
   * ImageViews and eleven are FrameLayouts, so a misplaced one compiles and binds the wrong slot.
   */
  public VoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, FrameLayout flPay, FrameLayout flReceipt, FrameLayout flVoucher1,
      FrameLayout flVoucher2, FrameLayout flVoucher3, FrameLayout flVoucher4, FrameLayout flVoucher5,
      FrameLayout flVoucher6, FrameLayout flVoucher7, FrameLayout flVoucher8, FrameLayout flVoucher9,
      RecyclerView ivActivityRule, ImageView ivPay, ImageView ivReceipt, ImageView ivVoucher1,
      ImageView ivVoucher2, ImageView ivVoucher3, ImageView ivVoucher4, ImageView ivVoucher5,
      ImageView ivVoucher6, ImageView ivVoucher7, ImageView ivVoucher8, ImageView ivVoucher9,
      ImageView ivVoucherDelete1, ImageView ivVoucherDelete2, ImageView ivVoucherDelete3,
      ImageView ivVoucherDelete4, ImageView ivVoucherDelete5, ImageView ivVoucherDelete6,
      ImageView ivVoucherDelete7, ImageView ivVoucherDelete8, ImageView ivVoucherDelete9,
      ToolbarBinding toolbar, MarqueeTextView tvActivityInfo, TextView tvActivityStatusDesc,
      TextView tvAuditRemark, TextView tvPay, TextView tvReadOnlyTip, TextView tvReceiptHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.flPay = flPay;
    this.flReceipt = flReceipt;
    this.flVoucher1 = flVoucher1;
    this.flVoucher2 = flVoucher2;
    this.flVoucher3 = flVoucher3;
    this.flVoucher4 = flVoucher4;
    this.flVoucher5 = flVoucher5;
    this.flVoucher6 = flVoucher6;
    this.flVoucher7 = flVoucher7;
    this.flVoucher8 = flVoucher8;
    this.flVoucher9 = flVoucher9;
    this.ivActivityRule = ivActivityRule;
    this.ivPay = ivPay;
    this.ivReceipt = ivReceipt;
    this.ivVoucher1 = ivVoucher1;
    this.ivVoucher2 = ivVoucher2;
    this.ivVoucher3 = ivVoucher3;
    this.ivVoucher4 = ivVoucher4;
    this.ivVoucher5 = ivVoucher5;
    this.ivVoucher6 = ivVoucher6;
    this.ivVoucher7 = ivVoucher7;
    this.ivVoucher8 = ivVoucher8;
    this.ivVoucher9 = ivVoucher9;
    this.ivVoucherDelete1 = ivVoucherDelete1;
    this.ivVoucherDelete2 = ivVoucherDelete2;
    this.ivVoucherDelete3 = ivVoucherDelete3;
    this.ivVoucherDelete4 = ivVoucherDelete4;
    this.ivVoucherDelete5 = ivVoucherDelete5;
    this.ivVoucherDelete6 = ivVoucherDelete6;
    this.ivVoucherDelete7 = ivVoucherDelete7;
    this.ivVoucherDelete8 = ivVoucherDelete8;
    this.ivVoucherDelete9 = ivVoucherDelete9;
    this.toolbar = toolbar;
    this.tvActivityInfo = tvActivityInfo;
    this.tvActivityStatusDesc = tvActivityStatusDesc;
    this.tvAuditRemark = tvAuditRemark;
    this.tvPay = tvPay;
    this.tvReadOnlyTip = tvReadOnlyTip;
    this.tvReceiptHint = tvReceiptHint;
  }

  /**
   * Abstract; getViewModel() returns mViewModel, which is null until something assigns it.
   */
  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  public ToolbarViewModel mViewModel;
}
