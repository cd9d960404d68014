/*
 * Same three-int callback shape, plus a View argument.
 */
package app.picker.callback;

import android.view.View;

/**
 * 带视图参数的三元组回调
 */
public interface IntTripleViewCallback {
    void onIntsViewChanged(int date1, int date2, int date3, View v);
}
