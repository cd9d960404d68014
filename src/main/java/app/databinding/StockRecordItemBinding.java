/*
 * Binds one stock record row with an image, a remark text and a delete icon, backed by a
 * StockShortageNoteDTOS variable. setRecord is abstract and left to a concrete subclass; getRecord
 * returns mRecord, which is null until a record has been set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.business.home.StockShortageNoteDTOS;

public abstract class StockRecordItemBinding extends ViewDataBinding {
  /**
   * No click listener variable exists here, so the delete action must be wired to this view from
   * code.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivRecordImage;

  @NonNull
  public final TextView tvRecordRemark;

  @Bindable
  public StockShortageNoteDTOS mRecord;

  public StockRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, ImageView ivRecordImage, TextView tvRecordRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivRecordImage = ivRecordImage;
    this.tvRecordRemark = tvRecordRemark;
  }

  public abstract void setRecord(@Nullable StockShortageNoteDTOS record);

  @Nullable
  public StockShortageNoteDTOS getRecord() {
    return mRecord;
  }
}
