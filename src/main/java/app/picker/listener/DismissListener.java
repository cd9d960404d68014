/*
 * Forwards a dialog dismissal to the object returned by BasePickerView.d, passing the picker
 * itself, but only when d returns a non-null object.
 */
package app.picker.listener;

import android.content.DialogInterface;

import com.bigkoo.pickerview.view.BasePickerView;

/**
 * 关闭对话框监听器
 */
public class DismissListener implements DialogInterface.OnDismissListener {
    public final BasePickerView pickerView;
    public DismissListener(BasePickerView view) {
        this.pickerView = view;
    }
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // No notification is sent when d returns null.
        if (BasePickerView.d(pickerView) != null) {
            BasePickerView.d(pickerView).onObjectChanged(pickerView); // 触发关闭回调
        }
    }
}
