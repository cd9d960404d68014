/*
 * Click handler that dismisses the dialog it was built with, so it can serve as a close or cancel
 * button.
 */
package app.order.listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    
    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
