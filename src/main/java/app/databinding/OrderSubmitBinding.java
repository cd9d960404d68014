/*
 * Binds an order submission form. It has text inputs for address, contact person and phone, cut
 * length, floor, garage height, password and remark, plus a locate icon and text, a delivery time
 * text, a confirm button and an included toolbar. Four yes/no choices, for cut, elevator, Osb and
 * urgency, each come as a RadioGroup plus separate yes and no RadioButtons. The only layout
 * variable is a ToolbarViewModel; everything else is read and written through the stored view
 * references.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class OrderSubmitBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirmOrder;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etContactPerson;

  @NonNull
  public final EditText etContactPhone;

  /**
   * Numeric-sounding inputs such as cut length, floor and garage height are still EditTexts, so
   * the code that reads them must parse their text and handle blank input.
   */
  @NonNull
  public final EditText etCutLength;

  @NonNull
  public final EditText etFloor;

  @NonNull
  public final EditText etGarageHeight;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivLoc;

  /**
   * Each yes/no choice is reachable two ways, through these RadioButtons and through their
   * RadioGroup below. Code can read a choice by the group's checked id or by isChecked on a
   * button.
   */
  @NonNull
  public final RadioButton rbCutNo;

  @NonNull
  public final RadioButton rbCutYes;

  @NonNull
  public final RadioButton rbElevatorNo;

  @NonNull
  public final RadioButton rbElevatorYes;

  @NonNull
  public final RadioButton rbOsbNo;

  @NonNull
  public final RadioButton rbOsbYes;

  @NonNull
  public final RadioButton rbUrgentNo;

  @NonNull
  public final RadioButton rbUrgentYes;

  /**
   * getCheckedRadioButtonId returns -1 when neither yes nor no is picked, so submit code has to
   * handle that third state.
   */
  @NonNull
  public final RadioGroup rgCut;

  @NonNull
  public final RadioGroup rgElevator;

  @NonNull
  public final RadioGroup rgOsb;

  @NonNull
  public final RadioGroup rgUrgent;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvAddressLocate;

  @NonNull
  public final TextView tvDeliveryTime;

  @Bindable
  public ToolbarViewModel mViewModel;

  public OrderSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirmOrder, EditText etAddress, EditText etContactPerson,
      EditText etContactPhone, EditText etCutLength, EditText etFloor, EditText etGarageHeight,
      EditText etPassword, EditText etRemark, ImageView ivLoc, RadioButton rbCutNo,
      RadioButton rbCutYes, RadioButton rbElevatorNo, RadioButton rbElevatorYes, RadioButton rbOsbNo,
      RadioButton rbOsbYes, RadioButton rbUrgentNo, RadioButton rbUrgentYes, RadioGroup rgCut,
      RadioGroup rgElevator, RadioGroup rgOsb, RadioGroup rgUrgent, ToolbarBinding toolbarLayout,
      TextView tvAddressLocate, TextView tvDeliveryTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmOrder = btnConfirmOrder;
    this.etAddress = etAddress;
    this.etContactPerson = etContactPerson;
    this.etContactPhone = etContactPhone;
    this.etCutLength = etCutLength;
    this.etFloor = etFloor;
    this.etGarageHeight = etGarageHeight;
    this.etPassword = etPassword;
    this.etRemark = etRemark;
    this.ivLoc = ivLoc;
    this.rbCutNo = rbCutNo;
    this.rbCutYes = rbCutYes;
    this.rbElevatorNo = rbElevatorNo;
    this.rbElevatorYes = rbElevatorYes;
    this.rbOsbNo = rbOsbNo;
    this.rbOsbYes = rbOsbYes;
    this.rbUrgentNo = rbUrgentNo;
    this.rbUrgentYes = rbUrgentYes;
    this.rgCut = rgCut;
    this.rgElevator = rgElevator;
    this.rgOsb = rgOsb;
    this.rgUrgent = rgUrgent;
    this.toolbarLayout = toolbarLayout;
    this.tvAddressLocate = tvAddressLocate;
    this.tvDeliveryTime = tvDeliveryTime;
  }

  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }
}
