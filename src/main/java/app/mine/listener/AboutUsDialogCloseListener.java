/*
 * Click handler tied to one alert dialog: any click on the view it is attached to dismisses that
 * dialog, and the clicked view itself is never read.
 */
package app.mine.listener;

import android.app.AlertDialog;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 关闭弹出框按钮点击监听器
 */
public final class AboutUsDialogCloseListener implements View.OnClickListener {

    // 要关闭的弹出框
    public final AlertDialog dialog;

    /**
     * 构造函数
     */
    public AboutUsDialogCloseListener
    (
            @NonNull final AlertDialog dialog
    ) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
