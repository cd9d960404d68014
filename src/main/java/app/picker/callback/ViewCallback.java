/*
 * Callback that receives the View that was clicked.
 */
package app.picker.callback;

import android.view.View;

/**
 * 带视图参数的回调
 */
public interface ViewCallback {
    void onViewClick(View view);
}
