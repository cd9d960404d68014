/*
 * Base for paged list screens built on a pull-to-refresh layout wrapping a RecyclerView and an
 * empty view. initData runs the decoration, layout-manager and adapter hooks, registers the
 * fragment as refresh and load-more listener and starts an automatic refresh. That refresh lands
 * in onRefresh, which resets pageId and calls the subclass's loadData. The subclass then fills
 * datas through setData or addData, stops the indicators with notifyDataSetChanged or
 * finishRefresh, and calls loadFailed when a load fails. RxJava subscriptions passed to
 * addSubscribe share one container that is cleared on destroy.
 */
package com.galvonex.custom.common.base;

import com.galvonex.custom.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvonex.custom.app.AppViewModelFactory;
import com.galvonex.custom.common.base.adapter.BaseItemPresenter;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingAdapter;
import com.galvonex.custom.viewmodel.BasicListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import app.databinding.RefreshListBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BasicListFragment<T> extends BasicFragment<RefreshListBinding, BasicListViewModel> implements OnRefreshLoadmoreListener, BaseItemPresenter<T> {
    /**
     * Starts at 1. onRefresh resets it to 1 and onLoadmore increments it before calling loadData,
     * so loadData reads the page it should fetch; a failed load steps it back.
     */
    public int pageId = 1;
    /**
     * The add, set and clear methods below change this list, notify the adapter if one is set, and
     * then show or hide the empty view based on the list's size.
     */
    public List<T> datas = new ArrayList<>();
    /**
     * Null until setAdapter runs, so every notify call below checks for null first.
     */
    public BaseBindingAdapter adapter;
    private CompositeDisposable compositeDisposable;
    /**
     * Creates the container on first use, so a subscription added before initData is still kept
     * and later disposed.
     */
    public void addSubscribe(Disposable disposable) {
        if(compositeDisposable==null){
            compositeDisposable=new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(compositeDisposable!=null){
            // clear disposes every subscription added so far; dispose then marks the container as
            // finished, so RxJava disposes anything added afterwards at once.
            compositeDisposable.clear();
            compositeDisposable.dispose();
        }
    }

    @Override
    public int initVariableId() {
        // binding variable id of the view model
        return 16;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layout resource id
        return R.layout.fragment_basic_list;
    }

    @Override
    public BasicListViewModel initViewModel() {
        AppViewModelFactory factory= AppViewModelFactory.getInstance(getActivity().getApplication());
        return  ViewModelProviders.of(this,factory).get(BasicListViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        // onDestroy leaves a disposed container behind, so a later initData on this instance needs
        // a fresh one or new subscriptions would be dropped immediately.
        if(compositeDisposable==null||compositeDisposable.isDisposed()){
            compositeDisposable=new CompositeDisposable();
        }
        // The hooks run in this order, before the listener is registered and before the first
        // refresh starts.
        addItemDecoration();
        setLayoutManager();
        initAdapter();
        binding.refreshlayout.setOnRefreshLoadmoreListener(this);

        // Refresh is switched on before autoRefresh, so the refresh callback fires and onRefresh
        // loads page 1.
        binding.refreshlayout.mEnableRefresh = true;
        binding.refreshlayout.autoRefresh();
    }
    public abstract void loadData();
    public abstract void initAdapter();
    public boolean onItemLongClick(T bean, int id) {
        return false;
    }

    public void onItemClick(T bean, int id) {
    }

    @Override
    public void onClick(View view) {
    }
    /**
     * Returns true while pageId is 1, which lets a subclass choose setData for the first page and
     * addData for later pages.
     */
    public boolean isFristPage(){
        return pageId<=1;
    }
    public void addData(T data){
        datas.add(data);
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
        showOrHideEmptyView();
    }
    public void addData(List<T> data){
        datas.addAll(data);
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
        showOrHideEmptyView();
    }
    public void clearData(){
        datas.clear();
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
        showOrHideEmptyView();
    }

    public void setData(List<T> data){
        datas.clear();
        datas.addAll(data);
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
        showOrHideEmptyView();
    }
    private void showOrHideEmptyView(){
        if(datas.size()>0){
            binding.emptyView.setVisibility(View.GONE);
        }else{
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Unlike showOrHideEmptyView, this decides by the adapter's item count rather than by datas,
     * and leaves the empty view unchanged when there is no adapter. It always stops both the
     * load-more and refresh indicators.
     */
    public void notifyDataSetChanged(){
        if(adapter!=null){
            adapter.notifyDataSetChanged();
            if(adapter.getItemCount()==0){
                binding.emptyView.setVisibility(View.VISIBLE);
            }else{
                binding.emptyView.setVisibility(View.GONE);
            }
        }
        binding.refreshlayout.finishLoadmore();
        binding.refreshlayout.finishRefresh();
    }
    /**
     * Sets the message shown by the empty view.
     */
    public void setText(String message){
        binding.emptyView.setMessage(message);
    }
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always starts again from the first page, whatever page load-more had reached.
        pageId=1;
        loadData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // A failed load steps pageId back (loadFailed), so the next load-more asks for the same
        // page again.
        pageId++;
        loadData();
    }

    /** Subclasses call this when a load fails: a later page that failed is asked for again next time. */
    public void loadFailed() {
        // The guard keeps pageId at 1 or above. For example, if page 3 fails, pageId drops to 2
        // and the next load-more asks for 3 again; if a refresh of page 1 fails, pageId stays 1.
        if (pageId > 1) {
            pageId--;
        }
    }

    public void addItemDecoration() {
    }
    public void setBackageround(int color){
        binding.getRoot().setBackgroundColor(color);
    }
    public void setLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.recycleview.setLayoutManager(manager);
    }
    public void setAdapter(BaseBindingAdapter adapter){
        this.adapter=adapter;
        binding.recycleview.setAdapter(adapter);
        // Refreshes the newly attached adapter so it shows whatever datas already holds.
        adapter.notifyDataSetChanged();
    }
    public void finishRefresh() {
        binding.refreshlayout.finishRefresh();
        binding.refreshlayout.finishLoadmore();
    }
    public void setEnableLoadmore(boolean enable){
        SmartRefreshLayout refreshlayout = binding.refreshlayout;
        // Marks load-more as set by hand, so the layout keeps the given enable flag in effect.
        refreshlayout.mManualLoadmore = true;
        refreshlayout.mEnableLoadmore = enable;
    }
}
