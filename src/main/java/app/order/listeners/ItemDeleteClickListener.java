/*
 * Click handler for one image row of YanHuoImageAdapter that asks the owning fragment to confirm
 * deleting the image at a fixed position.
 */
package app.order.listeners;

import android.view.View;

import com.galvonex.custom.business.order.PayResultYanHuoFragment;

public final class ItemDeleteClickListener implements View.OnClickListener {

    public final PayResultYanHuoFragment.YanHuoImageAdapter adapter;
    public final boolean deletable;
    /**
     * Captured when the listener is built, so it does not follow later shifts in the list.
     */
    public final int position;

    public ItemDeleteClickListener(PayResultYanHuoFragment.YanHuoImageAdapter adapter, boolean deletable, int position) {
        this.adapter = adapter;
        this.deletable = deletable;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The confirm dialog opens only when deletable is false; when it is true the click does
        // nothing.
        if (!deletable) {
            adapter.payResultYanHuoFragment.showDeleteConfirmDialog(position);
        }
    }
}
