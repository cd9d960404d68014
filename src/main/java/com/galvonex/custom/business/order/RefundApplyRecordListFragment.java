/*
 * Shows the return records of one order in a pull-to-refresh list. onCreate reads the order id
 * from the fragment arguments and creates the disposable container. initData then sets the toolbar
 * title, builds the adapter over datas, hooks up the refresh listener and sends the first request.
 * The first load and every later pull-to-refresh both go through loadData, which refills datas in
 * place and notifies the adapter. Each request is added to the CompositeDisposable, which
 * onDestroy disposes.
 */
package com.galvonex.custom.business.order;

import com.galvonex.custom.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import app.databinding.RecycleRefreshBinding;
import app.databinding.RefundDetailBinding;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import android.content.Context;
import app.order.listeners.RefundApplyLoadingConsumer;
import app.order.listeners.RefundApplyErrorCallback;
import app.order.listeners.RefundRecordDetailClickListener;

public class RefundApplyRecordListFragment extends BasicFragment<RecycleRefreshBinding, ToolbarViewModel> {

    private BaseBindingAdapter<RefundRecordBeanList, RefundDetailBinding> adapter;
    /**
     * Formats amounts with exactly two decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * The list handed to the adapter; loadData clears and refills this same instance instead of
     * assigning a new one.
     */
    private List<RefundRecordBeanList> datas = new ArrayList<>();
    /**
     * Null until onCreate runs; while it is null, addDisposable drops subscriptions instead of
     * tracking them.
     */
    private CompositeDisposable compositeDisposable;


    /**
     * 订单ID
     */
    private String orderId;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_refund_apply_record_list;
    }

    @Override
    public int initVariableId() {
        return 16;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("退货记录");
        initRecyclerView();
        initRefreshLayout();
        // Runs last because the response callback in loadData calls adapter.notifyDataSetChanged
        // and refreshLayout.finishRefresh, so both must already be set up.
        loadData();
    }

    private void initRecyclerView() {
        // Built over datas, the list that loadData later fills.
        adapter = new RefundRecordListAdapter(getContext(), datas, R.layout.item_refund_record);

        binding.recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycleview.setAdapter(adapter);
    }

    /**
     * Binds one record per row. Each nullable text field falls back to "" and each amount falls
     * back to ¥0.00, so every view is rewritten on every bind and a recycled row keeps nothing
     * from its previous record.
     */
    public class RefundRecordListAdapter extends BaseBindingAdapter<RefundRecordBeanList, RefundDetailBinding> {
        public final RefundApplyRecordListFragment refundApplyRecordListFragment = RefundApplyRecordListFragment.this;

        RefundRecordListAdapter(Context context, List<RefundRecordBeanList> datas, int layoutId) {
            super(context, datas, layoutId);
        }
            @Override
            public int getItemCount() {
                // A null backing list counts as an empty list.
                return getDatas() == null ? 0 : getDatas().size();
            }

            @Override
            public void onBindViewHolder(BaseBindingVH<RefundDetailBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                RefundDetailBinding binding = holder.getBinding();
                RefundRecordBeanList item = getItem(position);
                
                binding.tvOrderNo.setText( item.getRefundNo()!=null? item.getRefundNo():"");
                // Label and background come from the same state code, e.g. state 3 gives "退款中" on
                // bg_order_offline.
                binding.tvState.setText(getStateText(item.getState()));
                setStateBackground(binding.tvState, item.getState());
                //下单人信息
                if (item.getMemberName() != null) {
                    binding.tvContactPerson.setText(item.getMemberName() != null ? item.getMemberName() : "");
                    binding.tvContactPhone.setText(item.getMemberPhone() != null ? item.getMemberPhone() : "");
                } else {
                    binding.tvContactPerson.setText("");
                    binding.tvContactPhone.setText("");
                }
                // E.g. a refundPayAmount of 25 shows "¥25.00", and a null amount shows "¥0.00".
                binding.tvRefundAmount.setText(new StringBuilder("¥")
                        .append(priceFormat.format(item.getRefundPayAmount() != null ? item.getRefundPayAmount() : BigDecimal.ZERO)).toString());
                binding.tvFreight.setText(new StringBuilder("¥")
                        .append(priceFormat.format(item.getFreightAmount() != null ? item.getFreightAmount() : BigDecimal.ZERO)).toString());
                binding.tvHandlingFee.setText(new StringBuilder("¥")
                        .append(priceFormat.format(item.getCarryAmount() != null ? item.getCarryAmount() : BigDecimal.ZERO)).toString());
                binding.tvRefundTime.setText(item.getCreateTime() != null ? item.getCreateTime() : "");

                // The listener receives this adapter and the bound item, and it is replaced on
                // every bind so a recycled row never reacts with an old record.
                holder.itemView.setOnClickListener(new RefundRecordDetailClickListener(this, item));

            }
    }

    private void initRefreshLayout() {
        // Each pull-to-refresh sends the same request again through loadData.
        binding.refreshLayout.mRefreshListener = new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        };
    }

    /**
     * Fetches the refund list for orderId on the schedulers from RxUtils.schedulersTransformer.
     * Every response closes the dialog and stops the refresh animation, whether or not it
     * succeeded. On success the rows are replaced; on failure the server message is toasted and
     * the old rows stay. Stream errors go to DefaultErrorConsumer with a RefundApplyErrorCallback.
     */
    private void loadData() {
        addDisposable(Api.apiService().getMemberOrderRefundList(orderId)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new RefundApplyLoadingConsumer(this))
                .subscribe(new Consumer<ResponseData<List<RefundRecordBeanList>>>() {
                    @Override
                    public void accept(ResponseData<List<RefundRecordBeanList>> data) {
                        dismissDialog();
                        binding.refreshLayout.finishRefresh();
                        if (data.isSuceess()) {
                            // The list is cleared before the null check, so a successful response
                            // with null data leaves the list empty.
                            datas.clear();
                            if (data.data != null){
                                datas.addAll(data.data);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(data.msg);
                        }
                    }
                }, new DefaultErrorConsumer(new RefundApplyErrorCallback(this))));
    }

    /**
     * Maps the refund state code to its label; null and any code outside -1 to 3 give "未知".
     */
    private String getStateText(Integer state) {
        if (state == null) return "未知";
        switch (state) {
            case -1:
                return "已取消";
            case 0:
                return "待审核";
            case 1:
                return "退款成功";
            case 2:
                return "拒绝";
            case 3:
                return "退款中";
            default:
                return "未知";
        }
    }

    /**
     * A null view does nothing; a null state or an unmapped code gets white_grey_stroke.
     */
    private void setStateBackground(View view, Integer state) {
        if (view == null) return;
        if (state == null) {
            view.setBackgroundResource(R.drawable.white_grey_stroke);
            return;
        }
        switch (state) {
            case -1:
                view.setBackgroundResource(R.drawable.bg_order_clean);
                break;
            case 0:
                view.setBackgroundResource(R.drawable.bg_order_sustuo_blue);
                break;
            case 1:
                view.setBackgroundResource(R.drawable.bg_order_sh);
                break;
            case 2:
                view.setBackgroundResource(R.drawable.bg_order_distribute);
                break;
            case 3:
                view.setBackgroundResource(R.drawable.bg_order_offline);
                break;
            default:
                view.setBackgroundResource(R.drawable.white_grey_stroke);
                break;
        }
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that subscriptions from loadData can be tracked.
        compositeDisposable = new CompositeDisposable();
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            // Disposing cancels requests that are still pending, so their callbacks no longer run
            // against the destroyed view.
            compositeDisposable.dispose();
        }
    }


    private void addDisposable(Disposable disposable) {
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Sets no arguments, so orderId stays null for a fragment created here.
     */
    public static RefundApplyRecordListFragment newInstance() {
        return new RefundApplyRecordListFragment();
    }

}
