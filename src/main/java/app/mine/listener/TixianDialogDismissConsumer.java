/*
 * Consumer that ignores the emitted value and dismisses the withdrawal dialog it was built with,
 * so a reactive stream can close that dialog whenever it emits.
 */
package app.mine.listener;

import androidx.annotation.NonNull;

import com.galvonex.custom.dialog.TixianDialog;

import io.reactivex.functions.Consumer;

/**
 * 关闭提现弹出框回调
 */
public final class TixianDialogDismissConsumer implements Consumer<Object> {

    // 提现弹出框
    public final TixianDialog dialog;

    /**
     * 构造函数
     */
    public TixianDialogDismissConsumer
    (
            @NonNull final TixianDialog dialog
    ) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        this.dialog.dismiss();
    }
}
