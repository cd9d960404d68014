/*
 * Holds the views of a layout with two AppCompatButtons, an ImageView, two TextViews and an
 * included toolbar, and pairs them with a ShareViewModel and a click listener. Setting either
 * value is abstract and left to a concrete subclass. getViewModel and getClickListener read the
 * public fields directly and return null until those are assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.business.mine.ShareViewModel;

public abstract class ShareBinding extends ViewDataBinding {
  
  public final AppCompatButton btnSave;
  public final AppCompatButton btnShare;
  /**
   * Nested binding of the included toolbar layout, reached through this field named include.
   */
  public final ToolbarBinding include;
  public final ImageView ivQrcode;
  public final TextView tvCopy;
  public final TextView tvInviteCode;
  public ShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSave, AppCompatButton btnShare, ToolbarBinding include, ImageView ivQrcode,
      TextView tvCopy, TextView tvInviteCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.include = include;
    this.ivQrcode = ivQrcode;
    this.tvCopy = tvCopy;
    this.tvInviteCode = tvInviteCode;
  }

  public abstract void setViewModel(ShareViewModel viewModel);

  public ShareViewModel getViewModel() {
    return this.mViewModel;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return this.mClickListener;
  }

  public ShareViewModel mViewModel;

  public View.OnClickListener mClickListener;
}
