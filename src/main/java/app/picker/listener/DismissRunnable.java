/*
 * Detaches the view returned by BasePickerView.a from the options' decorView, then calls b and c
 * with false, then notifies the object from d with the picker itself.
 */
package app.picker.listener;

import com.bigkoo.pickerview.view.BasePickerView;

/**
 * 关闭对话框任务
 */
public class DismissRunnable implements Runnable {
    public final BasePickerView pickerView; // 持有对话框实例
    // 构造器注入依赖
    public DismissRunnable(BasePickerView view) {
        this.pickerView = view;
    }

    /**
     * Notification comes last, so the callback runs after the view is removed and after both false
     * calls; when d returns null, only the removal and the two calls happen.
     */
    @Override
    public void run() {
        // 从父布局移除对话框视图
        pickerView.mPickerOptions.decorView.removeView(BasePickerView.a(pickerView));
        BasePickerView.b(pickerView, false);
        BasePickerView.c(pickerView, false);
        // 触发关闭回调
        if (BasePickerView.d(pickerView) != null) {
            BasePickerView.d(pickerView).onObjectChanged(pickerView);
        }
    }
}
