/*
 * Holds the views of the order confirmation form and a ToolbarViewModel variable. Text input comes
 * from eight EditTexts (address, contact person and phone, cut length, floor, garage height,
 * password, remark). Four yes/no choices use paired RadioButtons beside four RadioGroups, and a
 * nested ToolbarBinding covers the toolbar. Every view is passed in once through the constructor
 * and kept in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public abstract class OrderConfirmBinding extends ViewDataBinding {
  @Nullable
  public final Button btnConfirmOrder;

  @Nullable
  public final EditText etAddress;

  @Nullable
  public final EditText etContactPerson;

  @Nullable
  public final EditText etContactPhone;

  /**
   * Cut length, floor and garage height are plain EditTexts here, so any numeric value has to be
   * parsed from getText().
   */
  @Nullable
  public final EditText etCutLength;

  @Nullable
  public final EditText etFloor;

  @Nullable
  public final EditText etGarageHeight;

  @Nullable
  public final EditText etPassword;

  @Nullable
  public final EditText etRemark;

  @Nullable
  public final ImageView ivLoc;

  @Nullable
  public final RadioButton rbCutNo;

  @Nullable
  public final RadioButton rbCutYes;

  @Nullable
  public final RadioButton rbElevatorNo;

  @Nullable
  public final RadioButton rbElevatorYes;

  @Nullable
  public final RadioButton rbOsbNo;

  @Nullable
  public final RadioButton rbOsbYes;

  @Nullable
  public final RadioButton rbUrgentNo;

  @Nullable
  public final RadioButton rbUrgentYes;

  /**
   * The groups and the Yes/No buttons share topic names (cut, elevator, osb, urgent), but this
   * class keeps them as separate fields and doesn't link a group to its buttons.
   */
  @Nullable
  public final RadioGroup rgCut;

  @Nullable
  public final RadioGroup rgElevator;

  @Nullable
  public final RadioGroup rgOsb;

  @Nullable
  public final RadioGroup rgUrgent;

  /**
   * A binding object rather than a View, so the toolbar's own views are reached through it.
   */
  @Nullable
  public final ToolbarBinding toolbarLayout;

  @Nullable
  public final TextView tvAddressLocate;

  @Nullable
  public final TextView tvDeliveryTime;

  /**
   * Takes 25 views after the three base arguments, in alphabetical order of field name, so each No
   * button comes just before its Yes button. Many share a type (eight EditTexts, eight
   * RadioButtons, four RadioGroups), so a positional swap compiles and silently binds the wrong
   * widget.
   */
  public OrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirmOrder, EditText etAddress, EditText etContactPerson, EditText etContactPhone,
      EditText etCutLength, EditText etFloor, EditText etGarageHeight, EditText etPassword,
      EditText etRemark, ImageView ivLoc, RadioButton rbCutNo, RadioButton rbCutYes,
      RadioButton rbElevatorNo, RadioButton rbElevatorYes, RadioButton rbOsbNo,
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

  /**
   * Abstract; getViewModel() returns mViewModel, which is null until some code assigns it.
   */
  public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

  @Nullable
  public ToolbarViewModel getViewModel() {
    return mViewModel;
  }

  public ToolbarViewModel mViewModel;
}
