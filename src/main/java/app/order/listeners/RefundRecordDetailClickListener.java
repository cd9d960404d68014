/*
 * Opens the refund detail page for one refund record. On click it puts the record's id, as a
 * string, under refundId in a bundle. It then asks the record list fragment to start a container
 * activity hosting RefundDetailFragment.
 */
package app.order.listeners;

import android.os.Bundle;
import android.view.View;

import com.galvonex.custom.business.order.RefundApplyRecordListFragment.RefundRecordListAdapter;
import com.galvonex.custom.business.order.RefundDetailFragment;
import com.galvonex.custom.business.order.RefundRecordBeanList;

/**
 * 退款记录：跳转详情
 */
public final class RefundRecordDetailClickListener implements View.OnClickListener {
    public final RefundRecordListAdapter refundRecordListAdapter;
    /**
     * The row's record, bound when the listener is created. Its id is read at click time.
     */
    public final RefundRecordBeanList refundRecord;

    public RefundRecordDetailClickListener(RefundRecordListAdapter refundRecordListAdapter, RefundRecordBeanList refundRecord) {
        this.refundRecordListAdapter = refundRecordListAdapter;
        this.refundRecord = refundRecord;
    }

    @Override
    public final void onClick(View view) {
        // 跳转到退款详情页面
        Bundle bundle = new Bundle();
        // String.valueOf turns the id into text, so for example id 42 is sent as "42". The detail
        // page therefore receives a string extra.
        bundle.putString("refundId", String.valueOf(refundRecord.getId()));
        refundRecordListAdapter.refundApplyRecordListFragment.startContainerActivity(RefundDetailFragment.class.getCanonicalName(), bundle);
    }
}
