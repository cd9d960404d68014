/*
 * Binds a payment proof upload screen with three image slots, a remark input, an upload button and
 * an included toolbar. Each slot is made of a FrameLayout, a picture ImageView and a delete
 * ImageView that share a number suffix; slot 2, for example, is flPayImg2, ivPayImg2 and
 * ivDelete2. The only layout variable is a ToolbarViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class PaymentUploadBinding2 extends ViewDataBinding {
  @NonNull
  public final Button btnUpload;

  @NonNull
  public final EditText etRemark;

  /**
   * The slots are separate fields, not an array, so code that loops over them must build its own
   * list in order 1, 2, 3. Adding a fourth slot means adding fields and constructor parameters.
   */
  @NonNull
  public final FrameLayout flPayImg1;

  @NonNull
  public final FrameLayout flPayImg2;

  @NonNull
  public final FrameLayout flPayImg3;

  @NonNull
  public final ImageView ivDelete1;

  @NonNull
  public final ImageView ivDelete2;

  @NonNull
  public final ImageView ivDelete3;

  @NonNull
  public final ImageView ivPayImg1;

  @NonNull
  public final ImageView ivPayImg2;

  @NonNull
  public final ImageView ivPayImg3;

  /**
   * Named toolbar in this class, unlike include or toolbarLayout elsewhere in this package.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @Bindable
  public ToolbarViewModel mViewModel;

  public PaymentUploadBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpload, EditText etRemark, FrameLayout flPayImg1, FrameLayout flPayImg2,
      FrameLayout flPayImg3, ImageView ivDelete1, ImageView ivDelete2, ImageView ivDelete3,
      ImageView ivPayImg1, ImageView ivPayImg2, ImageView ivPayImg3, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpload = btnUpload;
    this.etRemark = etRemark;
    this.flPayImg1 = flPayImg1;
    this.flPayImg2 = flPayImg2;
    this.flPayImg3 = flPayImg3;
    this.ivDelete1 = ivDelete1;
    this.ivDelete2 = ivDelete2;
    this.ivDelete3 = ivDelete3;
    this.ivPayImg1 = ivPayImg1;
    this.ivPayImg2 = ivPayImg2;
    this.ivPayImg3 = ivPayImg3;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }
}
