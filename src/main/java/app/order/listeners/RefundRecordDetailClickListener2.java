/*
 * On click, opens RefundDetailFragment in a container activity through the record adapter's
 * fragment, passing the record's id under "refundId".
 */
package app.order.listeners;

import android.os.Bundle;
import android.view.View;

import com.galvonex.custom.business.order.RefundDetailFragment;
import com.galvonex.custom.business.order.RefundRecordBeanList;
import com.galvonex.custom.business.order.RefundRecordListFragment;

public final class RefundRecordDetailClickListener2 implements View.OnClickListener {

    public final RefundRecordListFragment.RefundRecordAdapter adapter;
    public final RefundRecordBeanList refundRecord;

    public RefundRecordDetailClickListener2(RefundRecordListFragment.RefundRecordAdapter adapter, RefundRecordBeanList refundRecordBeanList) {
        this.adapter = adapter;
        this.refundRecord = refundRecordBeanList;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        // String.valueOf turns the id into text, because it is stored with putString.
        bundle.putString("refundId", String.valueOf(refundRecord.getId()));
        adapter.fragment.startContainerActivity(RefundDetailFragment.class.getCanonicalName(), bundle);
    }
}
