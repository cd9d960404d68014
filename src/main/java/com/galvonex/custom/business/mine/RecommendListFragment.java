/*
 * Shows a paged list of referred users, with totals for their order amounts and commissions,
 * loaded from the API one page at a time. initData sets up the adapter and the pull-to-refresh
 * layout, then fetches page 1. onRefresh resets currentPage to 1 and onLoadmore increments it, and
 * both then call loadRecommendList. Results land in the shared recommendList, which the adapter
 * renders. Each response ends both layout animations, recomputes totals over every loaded row and
 * toggles the empty view. Requests are collected in a CompositeDisposable that onDestroy disposes.
 */
package com.galvonex.custom.business.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvonex.custom.R;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import app.databinding.RecommendListBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class RecommendListFragment extends BasicFragment<RecommendListBinding, RecommendListViewModel> implements OnRefreshLoadmoreListener {

    /**
     * Mutated in place and never replaced: a page-1 result clears it, later pages append to it.
     */
    private List<RecommendListBean> recommendList = new ArrayList<>();
    private RecommendListAdapter adapter;

    // 格式化金额
    private final DecimalFormat amountFormat = new DecimalFormat("#,##0.00");

    // RxJava 订阅管理
    private CompositeDisposable compositeDisposable;

    // 分页相关
    private int currentPage = 1;
    /**
     * Sent to the API as the page size and also used as the last-page test: a page with fewer than
     * 10 rows disables load-more.
     */
    private final int pageSize = 10;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_recommend_list;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("推荐人列表");
        initAdapter();
        initSmartRefreshLayout();
        // The first fetch runs with currentPage at 1, so it shows the loading dialog and replaces
        // the list; the adapter and listener must already exist because the callbacks use both.
        loadRecommendList();
    }

    private void initAdapter() {
        // 初始化列表适配器
        adapter = new RecommendListAdapter(getContext(), recommendList);
        binding.rvRecommendList.setAdapter(adapter);
    }

    /**
     * 初始化 SmartRefreshLayout
     */
    private void initSmartRefreshLayout() {
        // 设置刷新监听
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        // 启用刷新和加载更多
        binding.smartRefreshLayout.mEnableRefresh = true;
        // Starts enabled; loadRecommendList switches it off once a page comes back short or with
        // null data.
        binding.smartRefreshLayout.setEnableLoadmore(true);
        // Automatic load-more is turned off here, leaving onLoadmore as the only way later pages
        // are requested.
        binding.smartRefreshLayout.mEnableAutoLoadmore = false;
    }

    /**
     * 加载推荐人列表数据
     */
    private void loadRecommendList() {
        // The Disposable goes through addSubscribe so onDestroy can cancel a request still in
        // flight.
        addSubscribe(Api.apiService().getRecommendList(currentPage, pageSize)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(d -> {
                    // Only page 1 shows the blocking dialog, and that includes pull-to-refresh,
                    // which also resets currentPage to 1.
                    if (currentPage == 1) {
                        showDialog("加载中...");
                    }
                })
                .subscribe(
                        response -> {
                            // Both animations are ended whichever gesture started the request,
                            // before the result is even checked.
                            dismissDialog();
                            binding.smartRefreshLayout.finishRefresh();
                            binding.smartRefreshLayout.finishLoadmore();
                            if (response.isSuceess()) {
                                List<RecommendListBean> newData = response.data;
                                // 第一页时清空旧数据
                                if (currentPage == 1) {
                                    // Replacing instead of appending on page 1 keeps a refresh
                                    // from duplicating rows.
                                    recommendList.clear();
                                }
                                if (newData != null) {
                                    // A full page keeps load-more on: 10 rows with pageSize 10
                                    // leaves it enabled, while 7 rows marks this as the last page.
                                    recommendList.addAll(newData);
                                    // 更新加载更多状态
                                    binding.smartRefreshLayout.setEnableLoadmore(newData.size() >= pageSize);
                                } else {
                                    // A success response with null data is treated as having no
                                    // further pages, and the existing rows stay.
                                    binding.smartRefreshLayout.setEnableLoadmore(false);
                                }
                                // 更新统计信息
                                updateStatistics(recommendList);
                                // 更新列表数据
                                adapter.notifyDataSetChanged();
                                // 显示/隐藏空视图
                                updateEmptyView();
                            } else {
                                // A failed response rolls the page counter back so the next
                                // pull-up asks for the same page again; for example, failing on
                                // page 3 returns currentPage to 2. Rows already loaded are kept.
                                ToastUtils.showLong(response.msg);
                                if (currentPage > 1) {
                                    currentPage--;
                                }
                                updateEmptyView();
                            }
                        },
                        new DefaultErrorConsumer((code, errorMessage) -> {
                            // Network or parse errors follow the same steps as a failed response:
                            // end the animations, report, roll back currentPage and refresh the
                            // empty view.
                            dismissDialog();
                            binding.smartRefreshLayout.finishRefresh();
                            binding.smartRefreshLayout.finishLoadmore();
                            ToastUtils.showLong("获取推荐人列表失败：" + errorMessage);
                            if (currentPage > 1) {
                                currentPage--;
                            }
                            updateEmptyView();
                        })
                ));
    }

    /**
     * 更新空视图显示状态
     */
    private void updateEmptyView() {
        // The empty view and the list swap visibility, so only one of them is shown at a time.
        if (recommendList == null || recommendList.isEmpty()) {
            binding.llEmptyView.setVisibility(View.VISIBLE);
            binding.rvRecommendList.setVisibility(View.GONE);
        } else {
            binding.llEmptyView.setVisibility(View.GONE);
            binding.rvRecommendList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新统计信息：推荐人数量、总金额、总佣金
     */
    private void updateStatistics(List<RecommendListBean> list) {
        // Totals span every loaded row, not just the latest page, so the count always equals the
        // current list size.
        int count = list.size();
        BigDecimal totalAmount = BigDecimal.ZERO;
        BigDecimal totalCommission = BigDecimal.ZERO;

        for (RecommendListBean bean : list) {
            // Null amounts add nothing. BigDecimal keeps sums exact, for example 0.10 plus 0.20
            // gives 0.30 with no binary rounding.
            if (bean.getOrderAmount() != null) {
                totalAmount = totalAmount.add(bean.getOrderAmount());
            }
            if (bean.getCommissionAmount() != null) {
                totalCommission = totalCommission.add(bean.getCommissionAmount());
            }
        }

        // 更新统计区域
        binding.tvRecommendCount.setText(String.valueOf(count));
        // Uses the shared two-decimal grouped pattern with a yuan sign, so 12345.6 shows as
        // ¥12,345.60 and zero as ¥0.00.
        binding.tvTotalAmount.setText("¥" + amountFormat.format(totalAmount));
        binding.tvCommissionAmount.setText("¥" + amountFormat.format(totalCommission));
    }

    /**
     * Creates the container lazily on first use; every request from loadRecommendList is
     * registered here.
     */
    public void addSubscribe(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops pending requests from delivering results to the binding after the
        // fragment is destroyed.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to 1 makes loadRecommendList clear the list and show the dialog.
        currentPage = 1;
        loadRecommendList();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request; loadRecommendList decrements it again if that page
        // fails.
        currentPage++;
        loadRecommendList();
    }
}
