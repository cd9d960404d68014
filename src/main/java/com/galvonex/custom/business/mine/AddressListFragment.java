/*
 * Shows a paged list of addresses, fetching pageSize records at a time and appending them to
 * addressList, which the adapter displays. Every refresh path goes through resetAndLoad: onResume,
 * swipe-to-refresh, and a successful delete or set-default. resetAndLoad drops any pending list
 * request, empties the list and requests page 1 again. Scrolling down until the last item is on
 * screen calls loadMore, which requests the next page only while hasMore is true and isLoading is
 * false. Because of these checks and the disposal in resetAndLoad, at most one list request is
 * live at a time. Subscriptions are collected in a CompositeDisposable that onDestroy disposes.
 */
package com.galvonex.custom.business.mine;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.R;
import com.galvonex.custom.business.address.AddressBean;
import com.galvonex.custom.business.address.AddressEditFragment;
import com.galvonex.custom.business.address.AddressListAdapter;
import com.galvonex.custom.business.address.AddressViewModel;
import com.galvonex.custom.business.address.PageResult;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import app.text.StringUtils2;
import app.mine.listener.AddressListAddClickListener;
import app.mine.listener.AddressListSettingConsumer;
import app.mine.listener.AddressListDeleteErrorCallback;
import app.mine.listener.AddressListSettingErrorCallback;
import app.mine.listener.AddressDeleteDialogConsumer;
import app.databinding.AddressListBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 地址列表页面 - 支持分页加载
 */
public class AddressListFragment extends BasicFragment<AddressListBinding, AddressViewModel> {
    /**
     * The same instance is handed to the adapter, so loads change it in place and then notify the
     * adapter; it is never reassigned.
     */
    private List<AddressBean> addressList = new ArrayList<>();
    private AddressListAdapter adapter;
    
    // 分页相关
    private int currentPage = 1;
    /**
     * Number of records asked for per request. A reply with fewer records than this is taken as
     * the last page.
     */
    private int pageSize = 10;
    /**
     * Set while a list request is pending and cleared by both its success and error handlers;
     * loadAddressList and loadMore check it to avoid overlapping page requests.
     */
    private boolean isLoading = false;
    /**
     * Latest list subscription, kept so resetAndLoad can dispose it before starting over.
     */
    private Disposable listRequest;
    /**
     * Turns false after a short or empty page, when the server's page count is reached, or when
     * the reply has no records; only resetAndLoad sets it back to true.
     */
    private boolean hasMore = true;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_address_list;
    }

    @Override
    public int initVariableId() {
        return 16;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("地址管理");
        
        // 初始化适配器
        initAdapter();

        // 绑定点击事件
        bindClickEvents();
        
        // 初始化下拉刷新
        initRefreshLayout();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏透明
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            // On API 21 and above the status bar is made transparent and the layout is allowed to
            // draw under it; older versions keep the default window.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );
            }
        }
    }
    @Override
    public void onClick(View v) {
    }

    /**
     * 绑定点击事件
     */
    private void bindClickEvents() {
        binding.btnAddAddress.setOnClickListener(new AddressListAddClickListener(this));
    }
    /**
     * 删除地址
     */
    private void deleteAddress(AddressBean address) {
        // Deletes by id on the server. On success the whole list is reloaded from page 1 instead
        // of removing the row locally; on a failed result the server message is shown.
        Disposable disposable = Api.apiService().deleteAddress(address.getId())
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new AddressDeleteDialogConsumer(this))
                .subscribe(result -> {
                    // The dialog is closed before the result is checked, so it goes away on both
                    // outcomes.
                    dismissDialog();
                    if (result.isSuceess()) {
                        ToastUtils.showShort("删除成功");
                        resetAndLoad();
                    } else {
                        ToastUtils.showLong(result.msg);
                    }
                }, new DefaultErrorConsumer(new AddressListDeleteErrorCallback(this)));
        addSubscribe(disposable);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        adapter = new AddressListAdapter(getContext(), addressList);
        // Row actions from the adapter are handled here. Select sets the address as default, edit
        // opens AddressEditFragment with the bean under the "address" key, and delete asks for
        // confirmation first.
        adapter.setOnAddressActionListener(new AddressListAdapter.OnAddressActionListener() {
            @Override
            public void onSelect(AddressBean address) {
                setDefaultAddress(address);
            }

            @Override
            public void onEdit(AddressBean address) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("address", address);
                // When the user comes back from the edit screen, onResume calls resetAndLoad, so
                // the list shows the edited data.
                startContainerActivity(AddressEditFragment.class.getCanonicalName(), bundle);
            }

            @Override
            public void onDelete(AddressBean address) {
                showDeleteConfirmDialog(address);
            }
        });

        binding.rvAddressList.setAdapter(adapter);
    }
    
    /**
     * 初始化下拉刷新和上拉加载
     */
    private void initRefreshLayout() {
        // 下拉刷新
        binding.swipeRefresh.setOnRefreshListener(() -> {
            resetAndLoad();
        });
        
        // 上拉加载
        binding.rvAddressList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                
                // Only downward scrolls are checked, so upward scrolling never starts a page load.
                if (dy > 0) { // 向下滚动
                    // The cast requires the RecyclerView to use a LinearLayoutManager.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    
                    // Fires when the last adapter item is on screen. Example: with 10 items, first
                    // visible position 4 and 6 visible children, 4+6=10 >= 10, so the next page is
                    // requested.
                    if (!isLoading && hasMore && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                        loadMore();
                    }
                }
            }
        });
    }


    /**
     * 加载地址列表
     */
    private void loadAddressList() {
        // A pending request makes this a no-op. resetAndLoad clears isLoading first, so its reload
        // is never skipped.
        if (isLoading) return;
        
        isLoading = true;
        
        Disposable disposable = Api.apiService().getAddressList(currentPage, pageSize)
            .compose(RxUtils.schedulersTransformer())
            .doOnSubscribe((doOnSubscribe) -> {
                // The blocking dialog appears only for page 1; later pages load without it.
                if (currentPage == 1) {
                    showDialog("加载中...");
                }
            })
            .subscribe((result) -> {
                // The dialog, the loading flag and the refresh spinner are reset before the result
                // is examined, so every reply ends the loading state.
                dismissDialog();
                isLoading = false;
                binding.swipeRefresh.setRefreshing(false);
                
                if (result.isSuceess()) {
                    PageResult<AddressBean> pageResult = result.data;
                    if (pageResult != null && pageResult.getRecords() != null) {
                        List<AddressBean> records = pageResult.getRecords();
                        
                        // An empty page leaves the rows as they are and stops paging.
                        if (!records.isEmpty()) {
                            // 第一页清空数据
                            if (currentPage == 1) {
                                // Page 1 replaces the rows; every later page is appended.
                                addressList.clear();
                            }
                            
                            // 添加新数据
                            addressList.addAll(records);
                            
                            // 判断是否还有更多数据
                            if (records.size() < pageSize || currentPage >= pageResult.getPages()) {
                                hasMore = false;
                            } else {
                                // currentPage only moves on when more data is expected. For
                                // example, 10 records on page 1 of 3 advances to page 2, while 7
                                // records, or page 3 of 3, ends paging.
                                currentPage++;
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
                    // A failed result keeps the rows, currentPage and hasMore, so a later scroll
                    // or refresh retries the same page.
                    ToastUtils.showLong(result.msg);
                }
            }, new DefaultErrorConsumer((code, msg) -> {
                // On an error the loading state is reset the same way and currentPage is
                // unchanged, so the next scroll or refresh asks for that page again.
                dismissDialog();
                binding.swipeRefresh.setRefreshing(false);
                isLoading = false;
                
                
                StringUtils2.showLongToast("获取地址列表失败：" , msg);
            }));
        
        // Kept so a later resetAndLoad can cancel this request if it is still pending.
        listRequest = disposable;
        addSubscribe(disposable);
    }
    
    /**
     * 加载更多
     */
    private void loadMore() {
        if (hasMore && !isLoading) {
            loadAddressList();
        }
    }
    
    /**
     * 重置并加载
     */
    private void resetAndLoad() {
        // The list is emptied and the empty view shown right away, before the new first page
        // arrives. A list request still in flight is dropped, so its late reply can't replace page 1.
        if (listRequest != null) {
            listRequest.dispose();
        }
        // isLoading must be cleared here, because a disposed request never reaches the handlers
        // that would clear it.
        isLoading = false;
        currentPage = 1;
        hasMore = true;
        addressList.clear();
        updateEmptyView();
        loadAddressList();
    }

    /**
     * 更新空状态视图
     */
    private void updateEmptyView() {
        // When the list is empty, the empty view replaces the RecyclerView; otherwise the reverse.
        if (addressList == null || addressList.isEmpty()) {
            // 显示空状态视图，隐藏列表
            binding.llEmptyView.setVisibility(View.VISIBLE);
            binding.rvAddressList.setVisibility(View.GONE);
        } else {
            // 隐藏空状态视图，显示列表
            binding.llEmptyView.setVisibility(View.GONE);
            binding.rvAddressList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置默认地址
     */
    private void setDefaultAddress(AddressBean address) {
        // Sends the address id with the value 1 to updateIsDefault. On success the list reloads
        // from page 1 so every row reflects the server state.
        Disposable disposable = Api.apiService().updateIsDefault(address.getId(), 1)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new AddressListSettingConsumer(this))
                .subscribe(result -> {
                    dismissDialog();
                    if (result.isSuceess()) {
                        ToastUtils.showShort("设置成功");
                        resetAndLoad();
                    } else {
                        ToastUtils.showLong(result.msg);
                    }
                }, new DefaultErrorConsumer(new AddressListSettingErrorCallback(this)));
        addSubscribe(disposable);
    }

    /**
     * 显示删除确认对话框
     */
    private void showDeleteConfirmDialog(AddressBean address) {
        // The negative button has no listener and only closes the dialog; only the positive button
        // calls deleteAddress.
        new AlertDialog.Builder(getActivity())
                .setTitle("删除地址")
                .setMessage("确定要删除该地址吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> deleteAddress(address))
                .show();
    }

    /**
     * Created lazily by addSubscribe and disposed in onDestroy.
     */
    private CompositeDisposable compositeDisposable;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once disposed, a later addSubscribe adds to the disposed container, and RxJava disposes
        // such additions at once.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
        }
    }

    /**
     * Collects the delete, set-default and list subscriptions so they end with the fragment.
     */
    public void addSubscribe(Disposable disposable) {
        if (compositeDisposable == null){
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void onResume() {
        // Runs on the first display as well as on each return, so the initial page load comes from
        // here, not from initData.
        super.onResume();
        // 刷新地址列表
        resetAndLoad();
    }
}
