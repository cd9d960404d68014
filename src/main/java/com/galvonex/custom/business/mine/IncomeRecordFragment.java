/*
 * Shows the member's income records as a paged list. initData builds the adapter and the refresh
 * layout, then loads page 1. Pull-to-refresh sets currentPage to 1 and load-more raises it by one;
 * both then call loadData, which fetches that page. A page-1 result replaces recordList and any
 * later page is appended, and the adapter reads that same list. Every request goes into
 * disposableManager, which onDestroy disposes. When a later page fails, currentPage is set back so
 * the next load-more asks for the same page again.
 */
package com.galvonex.custom.business.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.IncomeRecordBinding;
import app.databinding.IncomeRecordItemBinding;

import com.galvonex.custom.R;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 收益明细Fragment
 * 用于显示会员的收益明细列表
 */
public class IncomeRecordFragment extends BasicFragment<IncomeRecordBinding, ToolbarViewModel>
        implements OnRefreshLoadmoreListener {

    private BaseBindingAdapter<IncomeRecordBean, IncomeRecordItemBinding> recordAdapter;
    /**
     * The adapter is built with this object and onBindViewHolder reads this field, so loadData
     * changes it in place with clear and addAll so that both keep pointing at one list.
     */
    private List<IncomeRecordBean> recordList = new ArrayList<>();
    /**
     * 1-based page sent to the API; while it is 1, the result replaces the list and the loading
     * dialog is shown.
     */
    private int currentPage = 1;
    /**
     * Also the full-page test: a page with fewer than 10 rows turns load-more off.
     */
    private final int pageSize = 10;
    private CompositeDisposable disposableManager;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_income_record;
    }

    @Override
    public int initVariableId() {
        return 16;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("收益明细");

        // Created before loadData so the first request has a container; addDisposable still
        // creates one if this has not run yet.
        disposableManager = new CompositeDisposable();
        initAdapter();
        initSmartRefreshLayout();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing ends the pending subscriptions, so a late response is not delivered after the
        // fragment is destroyed.
        if (disposableManager != null && !disposableManager.isDisposed()) {
            disposableManager.dispose();
        }
    }

    /**
     * 添加订阅事件
     *
     * @param disposable 订阅事件
     */
    private void addDisposable(Disposable disposable) {
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        recordAdapter = new BaseBindingAdapter<IncomeRecordBean, IncomeRecordItemBinding>(
                getContext(), recordList, R.layout.item_income_record) {
            @Override
            public void onBindViewHolder(BaseBindingVH<IncomeRecordItemBinding> holder, int position) {
                super.onBindViewHolder(holder, position);
                IncomeRecordItemBinding itemBinding = holder.getBinding();
                // Reads the fragment's list, not a copy, so position must stay within the list the
                // adapter was last notified about.
                IncomeRecordBean record = recordList.get(position);

                // 设置收益类型
                itemBinding.tvIncomeType.setText(record.getIncomeTypeName());

                // 设置来源用户
                itemBinding.tvUserName.setText(record.getDisplayUserName());

                // 设置流水金额
                BigDecimal flowAmount = record.getFlowAmount();
                // "%.2f" rounds a BigDecimal half-up to two places, so 12.345 shows "¥12.35"; a
                // null amount shows "¥0.00".
                itemBinding.tvFlowAmount.setText(flowAmount != null ? "¥" + String.format("%.2f", flowAmount) : "¥0.00");

                // 设置分佣比例
                BigDecimal commissionRate = record.getCommissionRate();
                // toString keeps the server's scale, so 5.50 shows "5.50%" and 5 shows "5%"; null
                // shows "-".
                itemBinding.tvCommissionRate.setText(commissionRate != null ? commissionRate.toString() + "%" : "-");

                // 设置分佣金额
                BigDecimal commissionAmount = record.getCommissionAmount();
                itemBinding.tvCommissionAmount.setText(commissionAmount != null ? "¥" + String.format("%.2f", commissionAmount) : "¥0.00");

                // 设置创建时间
                String createTime = record.getCreateTime() != null ? record.getCreateTime() : "";
                itemBinding.tvCreateTime.setText(createTime);
            }
        };

        binding.rvIncomeRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvIncomeRecord.setAdapter(recordAdapter);
    }

    /**
     * 初始化SmartRefreshLayout
     */
    private void initSmartRefreshLayout() {
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        binding.smartRefreshLayout.mEnableRefresh = true;
        binding.smartRefreshLayout.setEnableLoadmore(true);
        // Load-more stays enabled, but automatic load-more is turned off in the layout.
        binding.smartRefreshLayout.mEnableAutoLoadmore = false;
    }

    /**
     * 加载数据
     */
    private void loadData() {
        addDisposable(Api.apiService().getIncomeRecordList(
                        currentPage, pageSize)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(disposable -> {
                    // The dialog appears only for page 1, meaning the first load and
                    // pull-to-refresh; load-more relies on the layout's own footer.
                    if (currentPage == 1) {
                        showDialog("加载中");
                    }
                })
                .subscribe(responseData -> {
                    dismissDialog();
                    // Both finish calls run whichever gesture started the request, so whichever
                    // indicator is spinning stops.
                    binding.smartRefreshLayout.finishRefresh();
                    binding.smartRefreshLayout.finishLoadmore();

                    if (responseData.isSuceess() && responseData.data != null) {
                        if (currentPage == 1) {
                            recordList.clear();
                        }

                        recordList.addAll(responseData.data);
                        recordAdapter.notifyDataSetChanged();

                        // 设置是否启用加载更多
                        binding.smartRefreshLayout.setEnableLoadmore(responseData.data.size() >= pageSize);

                        // 显示/隐藏空页面
                        binding.llEmptyView.setVisibility(recordList.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        if (currentPage == 1) {
                            // A failed page 1 leaves the old rows in recordList and only makes the
                            // empty view visible on top.
                            binding.llEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            // Undoes the increment from onLoadmore. If page 3 fails, currentPage
                            // returns to 2 and the next load-more asks for 3 again.
                            currentPage--;
                        }
                        ToastUtils.showShort(responseData.msg);
                    }
                }, new DefaultErrorConsumer((errorCode, errorMessage) -> {
                    dismissDialog();
                    binding.smartRefreshLayout.finishRefresh();
                    binding.smartRefreshLayout.finishLoadmore();

                    if (currentPage == 1) {
                        binding.llEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        // Network and other errors get the same rollback as a server-reported
                        // failure.
                        currentPage--;
                    }
                    ToastUtils.showShort("加载失败：" + errorMessage);
                })));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 makes loadData replace the list rather than append to it.
        currentPage = 1;
        loadData();
    }

    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; both failure paths in loadData undo it.
        currentPage++;
        loadData();
    }

    @Override
    public void onClick(View view) {
    }
}
