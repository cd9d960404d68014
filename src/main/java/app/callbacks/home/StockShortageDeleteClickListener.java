package app.callbacks.home;

import android.view.View;

import com.galvonex.custom.business.home.OutOfStockRemarkDialog;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;

/**
 * Delete button of one shortage-note row: removes the row's record from the dialog's list.
 */
public final class StockShortageDeleteClickListener implements View.OnClickListener {
    public final StockShortageNoteAdapter adapter;
    public final BaseBindingVH holder;

    public StockShortageDeleteClickListener(StockShortageNoteAdapter adapter, BaseBindingVH holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The holder's current position, so a row moved by earlier deletions removes its own record.
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= OutOfStockRemarkDialog.getRecordList(adapter.dialog).size()) {
            return;
        }
        OutOfStockRemarkDialog.getRecordList(adapter.dialog).remove(position);
        adapter.notifyDataSetChanged();
    }
}
