/*
 * Single-method callback that receives the chosen Date.
 */
package app.picker.callback;

import java.util.Date;

/**
 * 时间选择回调接口
 */
public interface DateCallback {
    void onDateChanged(Date date);
}
