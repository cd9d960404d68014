/*
 * Turns the current wheel state into a Date by parsing the string from the picker's l accessor
 * with WheelTime.dateFormat, and forwards it to the options' timeSelectChangeListener.
 * DayChangeListener and MonthChangeListener call it after each selection through the object they
 * cast from WheelTime.f.
 */
package app.picker.listener;

import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.view.WheelTime;

import java.text.ParseException;
import java.util.Date;

import app.picker.callback.TimeSelectCallback;

public class TimeChangeListener implements TimeSelectCallback {
    public final TimePickerView timePickerView; // 持有时间选择器实例

    // 构造器注入依赖
    public TimeChangeListener(TimePickerView view) {
        this.timePickerView = view;
    }
    @Override
    public void onTimeSelected() {
        // On ParseException the stack trace is printed and the listener is not called, so a string
        // that does not match dateFormat drops that update.
        try {
            // 将滚轮当前时间字符串解析为Date对象
            Date date = WheelTime.dateFormat.parse(
                    TimePickerView.l(timePickerView) // 获取WheelTime实例
                            .getTime() // 获取格式化后的时间字符串
            );
            // 通知监听器时间变化
            timePickerView.mPickerOptions.timeSelectChangeListener.onDateChanged(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
