/*
 * Callback that receives a chosen Date together with a View argument.
 */
package app.picker.callback;

import android.view.View;

import java.util.Date;

/**
 * 带View参数的日期回调
 */
public interface DateViewCallback {
    void onDateViewChanged(Date chooseDate, View v);
}
