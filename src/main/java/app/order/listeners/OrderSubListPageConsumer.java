/*
 * Applies one page of results to OrderSubListFragment. It closes the dialog, then on success
 * clears old rows when isFristPage is true, appends the new rows and refreshes; on failure it
 * toasts the server message.
 */
package app.order.listeners;

import com.galvonex.custom.business.order.OrderSubListFragment;

import io.reactivex.functions.Consumer;

import java.util.Collection;

import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.utils.ToastUtils;

public final class OrderSubListPageConsumer implements Consumer {

    public final OrderSubListFragment fragment;

    public OrderSubListPageConsumer(OrderSubListFragment orderSubListFragment) {
        this.fragment = orderSubListFragment;
    }

    @Override
    public final void accept(Object obj) {
        ResponseData data = (ResponseData) obj;
        fragment.dismissDialog();
        if (data.isSuceess()) {
            // For example, a first page of 10 rows clears the old rows and adds 10, and the next
            // page appends 10 more for a total of 20.
            if (fragment.isFristPage()) {
                fragment.datas.clear();
                // The adapter is told about the clear at once, before the new rows are added.
                fragment.adapter.notifyDataSetChanged();
            }
            // data.data is cast to a raw Collection, so its element type is not checked here.
            fragment.datas.addAll((Collection) data.data);
            fragment.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(data.msg);
        }
    }
}
