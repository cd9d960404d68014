/*
 * Applies one page of refund records to RefundRecordListFragment. It closes the dialog, then on
 * success clears old rows when isFristPage is true, appends the new rows and refreshes; otherwise
 * it toasts the server message.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.RefundRecordListFragment;

import io.reactivex.functions.Consumer;

import java.util.Collection;

import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.utils.ToastUtils;

public final class RefundRecordListPageConsumer implements Consumer {

    public final RefundRecordListFragment fragment;

    public RefundRecordListPageConsumer(RefundRecordListFragment refundRecordListFragment) {
        this.fragment = refundRecordListFragment;
    }

    @Override
    public final void accept(Object obj) {
        ResponseData data = (ResponseData) obj;
        fragment.dismissDialog();
        if (data.isSuceess()) {
            if (fragment.isFristPage()) {
                // Unlike OrderSubListPageConsumer, no adapter refresh follows the clear; the
                // single notifyDataSetChanged after addAll covers both steps.
                fragment.datas.clear();
            }
            // The raw Collection cast leaves the element type unchecked.
            fragment.datas.addAll((Collection) data.data);
            fragment.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(data.msg);
        }
    }
}
