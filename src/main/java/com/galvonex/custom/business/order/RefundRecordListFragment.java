/*
 * Shows a paged list of refund records and keeps it current. loadData asks the API for page pageId
 * with the current keyword and a page size of 20, then passes the result to
 * RefundRecordListPageConsumer and failures to DefaultErrorConsumer wrapping
 * RefundRecordErrorCallback. RefundRecordAdapter binds each record into a card, turning the state
 * code into a label and a background and formatting the amounts in yuan. The list reloads from
 * page 1 on onResume, on an "onRefresh" event and when the search keyword changes. EventBus
 * registration and the disposable container are set up in onCreate and released in onDestroy.
 */
package com.galvonex.custom.business.order;

import android.os.Bundle;
import android.view.View;

import com.galvonex.custom.R;
import com.galvonex.custom.common.SpaceItemDecoration;
import com.galvonex.custom.common.base.BasicListFragment;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.custom.utils.UnitConverterUtils;

import app.text.StringUtils2;
import app.order.listeners.RefundRecordErrorCallback;
import app.order.listeners.RefundRecordDetailClickListener2;
import app.order.listeners.RefundRecordListPageConsumer;
import app.databinding.RefundDetailBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;

import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import java.util.List;

public class RefundRecordListFragment extends BasicListFragment<RefundRecordBeanList> {

    /**
     * Always two decimals with DecimalFormat's default HALF_EVEN rounding, so 12.5 gives "12.50"
     * and 2.345 gives "2.34".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * Holds every request subscription so onDestroy can cancel them together.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Sent with every page request; setSearchKeyword replaces it.
     */
    private String searchKeyword = "";

    @Override
    public void onClick(View v) {

    }


    /**
     * Creates the container on demand, so a load started before onCreate still has somewhere to
     * go; once onDestroy has disposed it, CompositeDisposable disposes anything added later
     * straight away.
     */
    private void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * Follows the codes in RefundRecordBeanList's state comment; for example 2 gives "已拒绝", while
     * null and any code outside -1..3 give "未知".
     */
    private String getStateText(Integer state) {
        if (state == null) return "未知";
        switch (state) {
            case -1:
                return "已取消";
            case 0:
                return "申请中";
            case 1:
                return "退款成功";
            case 2:
                return "已拒绝";
            case 3:
                return "待付款";
            default:
                return "未知";
        }
    }

    /**
     * A null state and codes outside -1..3 get the generic
     * background.
     */
    private void setStateBackground(View view, Integer state) {
        // Uses the same code-to-case mapping as getStateText, so a card's label and its background
        // always agree.
        if (view == null) return;
        if (state == null) {
            view.setBackgroundResource(R.drawable.ic_factory_frgament_order_status_other);
            return;
        }
        switch (state) {
            case -1:
                view.setBackgroundResource(R.drawable.ic_factory_fragment_order_status_canceled);
                break;
            case 0:
                view.setBackgroundResource(R.drawable.ic_factory_fragment_order_status_applying);
                break;
            case 1:
                view.setBackgroundResource(R.drawable.ic_factory_fragment_order_status_refunded);
                break;
            case 2:
                view.setBackgroundResource(R.drawable.ic_factory_fragment_order_status_rejected);
                break;
            case 3:
                view.setBackgroundResource(R.drawable.ic_factory_fragment_order_status_to_be_paid);
                break;
            default:
                view.setBackgroundResource(R.drawable.ic_factory_frgament_order_status_other);
                break;
        }
    }


    @Override
    public void addItemDecoration() {
        super.addItemDecoration();
        // The count check stops repeated calls from stacking spacing; 12 dp is converted to pixels
        // for the current screen and used for both gaps, and index -1 adds the decoration at the
        // end.
        if (binding.recycleview.getItemDecorationCount() == 0) {
            int dp10 = UnitConverterUtils.dip2px(getActivity(), 12);
            binding.recycleview.addItemDecoration(new SpaceItemDecoration(dp10, dp10), -1);
        }
    }

    @Override
    public void initAdapter() {
        (adapter = new RefundRecordAdapter(getContext(), datas, R.layout.item_refund_record)).setItemPresenter(this);
        // Registers the adapter with the base list fragment once the fragment has been set as its
        // item presenter.
        super.setAdapter(adapter);
    }

    /**
     * An inner class, so it can call the fragment's private state helpers and share its
     * priceFormat.
     */
    public class RefundRecordAdapter extends BaseBindingAdapter<RefundRecordBeanList, RefundDetailBinding> {
        /**
         * Gives anything that holds the adapter a way to reach the enclosing fragment.
         */
        public final RefundRecordListFragment fragment = RefundRecordListFragment.this;

        RefundRecordAdapter(Context context, List<RefundRecordBeanList> datas, int layoutId) {
            super(context, datas, layoutId);
        }
            @Override
            public void onBindViewHolder(BaseBindingVH<RefundDetailBinding> holder, int position) {
                // The base binding runs first, so the values set below override whatever it set on
                // the same views.
                super.onBindViewHolder(holder, position);
                RefundDetailBinding itemBinding = holder.getBinding();
                RefundRecordBeanList item = getItem(position);


//                    - 退款编号
                itemBinding.tvOrderNo.setText(item.getRefundNo());
//                    - 退款状态（根据状态显示不同样式）
                String stateText = getStateText(item.getState());
                // Label and background come from the same state value, so a recycled card never
                // shows the text of one state with the colour of another.
                itemBinding.tvState.setText(stateText);
                setStateBackground(itemBinding.tvState, item.getState());
//                    - 联系人（展示会员信息）
                itemBinding.tvContactPerson.setText(item.getMemberName());
                // The phone is passed on unchanged, even when null, unlike the name, which the
                // getter turns into an empty string.
                itemBinding.tvContactPhone.setText(item.getMemberPhone());
//                    - 退款金额
                BigDecimal refundAmount = item.getRefundPayAmount() != null ? item.getRefundPayAmount() : BigDecimal.ZERO;
                // A missing amount becomes zero before formatting, so the card shows "¥0.00" and
                // never throws; for example 88.5 is shown as "¥88.50".
                itemBinding.tvRefundAmount.setText(StringUtils2.newBuilderWith("¥").append(priceFormat.format(refundAmount)).toString());
//                    - 运费
                BigDecimal freight = item.getFreightAmount() != null ? item.getFreightAmount() : BigDecimal.ZERO;
                itemBinding.tvFreight.setText(StringUtils2.newBuilderWith("¥").append(priceFormat.format(freight)).toString());
//                    - 搬运费
                BigDecimal carryAmount = item.getCarryAmount() != null ? item.getCarryAmount() : BigDecimal.ZERO;
                itemBinding.tvHandlingFee.setText(StringUtils2.newBuilderWith("¥").append(priceFormat.format(carryAmount)).toString());
//                    - 退款时间
                String createTime = item.getCreateTime();
                // Set on every bind, even when empty, so a recycled card never keeps the previous
                // record's time.
                itemBinding.tvRefundTime.setText(createTime != null ? createTime : "");

                // Replaced on each bind, so the listener always holds the record now at this
                // position.
                holder.itemView.setOnClickListener(new RefundRecordDetailClickListener2(this, item));
            }
    }


    @Override
    public void initData() {
        super.initData();
        // Hides the shared toolbar, so this fragment shows without it.
        viewModel.toolbarViewModel.toolbarVisibleObservable.set(View.GONE);
    }

    @Override
    public void loadData() {
        // Each call adds a new subscription without cancelling earlier ones, so pages requested in
        // quick succession can be in flight together; 20 is the page size and pageId comes from
        // the base list fragment.
        addDisposable(Api.apiService().getMemberOrderRefundList(searchKeyword, pageId, 20)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(
                        new RefundRecordListPageConsumer(this),
                        new DefaultErrorConsumer(new RefundRecordErrorCallback(this)))
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy, or the EventBus keeps delivering to a
        // destroyed fragment.
        EventBus.getDefault().register(this);
        // Starts this lifetime with an empty container.
        compositeDisposable = new CompositeDisposable();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (compositeDisposable != null) {
            // Cancels outstanding requests, so their consumers are not called after the fragment
            // is gone.
            compositeDisposable.dispose();
        }
    }

    /**
     * Takes a parameter of type Object, so the bus delivers every posted event here, on the
     * posting thread under the default thread mode.
     */
    @Subscribe
    public void onEvent(Object object) {
        // Only the String "onRefresh" triggers a reload from the first page; any other event is
        // ignored.
        if (object instanceof String) {
            String data = (String) object;
            if (data.equals("onRefresh")) {
                // Resets paging before the reload so the first page replaces the current list.
                pageId = 1;
                loadData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page on each return to the screen, so record states changed
        // elsewhere show up.
        pageId = 1;
        loadData();
    }

    /**
     * Resets to page 1 so the results for the new keyword start from the top; the key is stored
     * and sent as given, with no trimming or null check.
     */
    public void setSearchKeyword(String key) {
        this.searchKeyword = key;
        this.pageId = 1;
        loadData();
    }

}
