/*
 * Paged list from which the user picks a delivery address. Every onResume calls resetAndLoad,
 * which cancels pending requests, clears the list and asks for page 1; pull-to-refresh does the
 * same, and scrolling to the bottom asks for the next page. currentPage, isLoading and hasMore
 * form the shared paging state: loadAddressList sets isLoading, and its result moves currentPage
 * forward or clears hasMore. Tapping a row stamps the className argument on the bean, posts it on
 * the EventBus and finishes the activity.
 */
package com.galvonex.custom.business.address;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.address.AddAddressClickListener;
import app.databinding.AddressPickBinding;
import app.text.StringUtils2;

import com.galvonex.custom.R;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class AddressListOrderFragment extends BasicFragment<AddressPickBinding, AddressViewModel> {
    private List<AddressBean> addressList = new ArrayList<>();
    private AddressListOrderAdapter adapter;
    /**
     * The page the next request asks for; it advances only after a full page arrives while more
     * pages remain.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Blocks overlapping requests; cleared by the success and error callbacks and by resetAndLoad.
     */
    private boolean isLoading = false;
    private boolean hasMore = true;
    /**
     * Taken from the "className" argument; "" when there is none.
     */
    private String className = "";
    private CompositeDisposable compositeDisposable;
    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("选择收货地址");

        initAdapter();
        initRefreshLayout();

        bindClickEvents();
    }
    @Override
    public void initParam() {
        super.initParam();
        if (getArguments() != null) {
            className = getArguments().getString("className", "");
        }

    }
    private void initAdapter() {
        adapter = new AddressListOrderAdapter(getContext(), addressList);
        adapter.setOnItemClickListener(addressBean -> {
            // The picked bean itself is the posted event, carrying the className argument; the
            // hosting activity is then closed.
            addressBean.setClassName(className);
            EventBus.getDefault().post(addressBean);
            getActivity().finish();
        });
        binding.rvAddressList.setAdapter(adapter);
    }


    private void initRefreshLayout() {
        // 下拉刷新
        binding.swipeRefresh.setOnRefreshListener(this::resetAndLoad);
        // 加载更多
        binding.rvAddressList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Checked only on downward scrolls; with 5 visible rows starting at position 5 in
                // a list of 10, 5 + 5 >= 10 and the next page loads.
                if (dy > 0) { // 向下滚动
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                    if (!isLoading && hasMore && (visibleItemCount + firstVisibleItemPosition >= totalItemCount)) {
                        loadMore();
                    }
                }
            }
        });
    }

    private void loadAddressList() {
        if (isLoading) return;
        isLoading = true;

        addSubscribe( Api.apiService().getAddressList(currentPage, pageSize).
                compose(RxUtils.schedulersTransformer()).
                doOnSubscribe(disposable->{
            // The blocking dialog appears only for the first page; later pages load without it.
            if (currentPage == 1) {
                showDialog("加载中...");
            }
        }).
                subscribe(responseData -> {
            dismissDialog();
            // Cleared before the result is inspected, so even a non-success response allows
            // another attempt.
            isLoading = false;
            binding.swipeRefresh.setRefreshing(false);
            if (responseData.isSuceess()) {
                PageResult pageResult = (PageResult) responseData.data;
                if (pageResult != null && pageResult.getRecords() != null) {
                    List<AddressBean> newData = pageResult.getRecords();
                    if (!newData.isEmpty()) {
                        if (currentPage == 1) {
                            addressList.clear();
                        }
                        addressList.addAll(newData);

                        // 判断是否有更多数据
                        if (newData.size() >= pageSize && currentPage < pageResult.getPages()) {
                            currentPage++;
                        } else {
                            hasMore = false;
                        }
                    } else {
                        hasMore = false;
                    }
                    adapter.notifyDataSetChanged();
                    updateEmptyView();
                } else {
                    hasMore = false;
                    updateEmptyView();
                }
            } else {
                // A non-success response only shows its message; the list and paging state stay as
                // they were.
                ToastUtils.showLong(responseData.msg);
            }
        }, new DefaultErrorConsumer((errCode, errorMsg) -> {
            // Resets the same flags as the success path, so refresh and load-more keep working
            // after a failed request.
            dismissDialog();
            binding.swipeRefresh.setRefreshing(false);
            isLoading = false;
            StringUtils2.showLongToast("获取地址列表失败：",errorMsg);
        })) );
    }

    private void loadMore() {
        if (hasMore && !isLoading) {
            loadAddressList();
        }
    }

    private void resetAndLoad() {
        if (compositeDisposable != null) {
            // clear disposes in-flight requests but keeps the container usable; a disposed request
            // never reaches its callbacks, so isLoading is reset here by hand.
            compositeDisposable.clear();
        }
        isLoading = false;
        currentPage = 1;
        hasMore = true;
        addressList.clear();
        // The empty view reflects the cleared list while page 1 is still loading.
        updateEmptyView();
        loadAddressList();
    }


    private void bindClickEvents() {
        // 添加地址
        binding.btnAddAddress.setOnClickListener(new AddAddressClickListener(this));
    }

    private void updateEmptyView() {
        if (addressList == null || addressList.isEmpty()) {
            binding.llEmptyView.setVisibility(View.VISIBLE);
            binding.rvAddressList.setVisibility(View.GONE);
        } else {
            binding.llEmptyView.setVisibility(View.GONE);
            binding.rvAddressList.setVisibility(View.VISIBLE);
        }
    }

    public void addSubscribe(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable  = new CompositeDisposable ();
        }
        compositeDisposable .add(disposable);
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_address_list_order;
    }

    @Override
    public int initVariableId() {
        return 16;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Fragment初始化沉浸式
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending page request so its callback no longer touches the views.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume(); // 每次回到页面时重新加载列表
        // This is also the first load, since initData only sets up the views.
        resetAndLoad();
    }
}
