/*
 * Click handler that dismisses the AlertDialog it was created with; one instance is bound to one
 * dialog.
 */
package app.callbacks.home;

import android.app.AlertDialog;
import android.view.View;

//关闭对话框的点击事件监听
public final class DialogDismissClickListener implements View.OnClickListener{

    public final AlertDialog dialog;
    
    public DialogDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
    
    
    
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        }
}
