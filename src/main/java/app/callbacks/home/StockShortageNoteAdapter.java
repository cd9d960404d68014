/*
 * Binds each stock-shortage note row for an OutOfStockRemarkDialog. It loads the note's image with
 * Glide or clears it, writes the description after a "备注：" prefix, and wires the row's delete icon
 * to a StockShortageDeleteClickListener. Row data is read from the dialog's record list, not from
 * the list given to the constructor.
 */
package app.callbacks.home;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.galvonex.custom.business.home.OutOfStockRemarkDialog;
import com.galvonex.custom.business.home.StockShortageNoteDTOS;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;

import app.databinding.StockRecordItemBinding;
import app.text.StringUtils2;
import com.bumptech.glide.Glide;

import java.util.List;

public class StockShortageNoteAdapter extends BaseBindingAdapter<StockShortageNoteDTOS, StockRecordItemBinding> {
    public StockShortageNoteAdapter(OutOfStockRemarkDialog dialog, Context context, List<StockShortageNoteDTOS> datas, int layoutId) {
        super(context, datas, layoutId);
        this.dialog = dialog;
    }

    /**
     * Supplies both the record list that rows are read from and the Context that Glide loads with.
     */
    public final OutOfStockRemarkDialog dialog;

    @Override
    public void onBindViewHolder(BaseBindingVH<StockRecordItemBinding> vh, final int position) {
        super.onBindViewHolder(vh, position);
        StockRecordItemBinding binding = vh.getBinding();
        // position must be a valid index into the dialog's record list, or get throws
        // IndexOutOfBoundsException.
        StockShortageNoteDTOS curVal = OutOfStockRemarkDialog.getRecordList(dialog).get(position);
        if (!TextUtils.isEmpty(curVal.getImageUrl())) {
            Glide.with(dialog.getContext()).load(curVal.getImageUrl()).into(binding.ivRecordImage);
        } else {
            // Clearing the drawable stops a reused row from keeping the previous note's picture
            // when this note has no image URL.
            binding.ivRecordImage.setImageDrawable(null);
        }
        TextView textView = binding.tvRecordRemark;
        // A null or empty description becomes "", so only the prefix is passed with nothing after
        // it.
        StringUtils2.appendAndSetText(StringUtils2.newBuilderWith("备注："),
                TextUtils.isEmpty(curVal.getShortageDesc()) ? "" : curVal.getShortageDesc(), textView);
        // A new listener holding this adapter and the holder is set on every bind and replaces the
        // one left from the view's earlier bind.
        binding.ivDelete.setOnClickListener(new StockShortageDeleteClickListener(this, vh));
    }
}
