/*
 * Click listener that closes the given TixianDialog on any click, whichever view was pressed.
 */
package app.dialog;

import android.view.View;

import com.galvonex.custom.dialog.TixianDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final TixianDialog dialog;

    public DismissClickListener(TixianDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
