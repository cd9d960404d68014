/*
 * Wraps another click listener so that clicks pass through only once the TixianDialog's withdraw
 * amount is non-empty. With empty input the click does nothing and shows no message.
 */
package app.dialog;

import android.view.View;

import com.galvonex.custom.dialog.TixianDialog;

public final class WithdrawClickGuard implements View.OnClickListener {
    public final TixianDialog dialog;
    public final View.OnClickListener listener;

    public WithdrawClickGuard(TixianDialog dialog, View.OnClickListener clickListener) {
        this.dialog = dialog;
        this.listener = clickListener;
    }

    @Override
    public final void onClick(View view) {
        TixianDialog dialog = this.dialog;
        View.OnClickListener clickListener = this.listener;
        // Forward the click only when a withdraw amount has been entered
        if (!dialog.getWithdrawAmount().isEmpty()) {
            // The clicked view is passed through unchanged, so the wrapped listener sees the same
            // source as a direct click.
            clickListener.onClick(view);
        }
    }
}
