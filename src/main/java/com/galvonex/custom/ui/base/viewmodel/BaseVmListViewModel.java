/*
 * Base view model for bound RecyclerView screens: callers supply the item list and the item
 * binding, while each BaseListItemViewModel asks this class for its own index. Refresh and
 * load-more are empty hooks for subclasses, and api exposes the repository passed to the
 * constructor.
 */
package com.galvonex.custom.ui.base.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;

import com.galvonex.custom.common.http.service.ApiRepository;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 列表viewmodel
 */
public class BaseVmListViewModel<T> extends ToolbarViewModel<ApiRepository> {


    //给RecyclerView添加ObservableList
    public ObservableList<BaseListItemViewModel<T>> observableList;
    //给RecyclerView添加ItemBinding
    public ItemBinding<BaseListItemViewModel<T>> itemBinding;
    //对RecyclerView条目内部点击的监听
    private OnItemViewClick<T> mOnItemViewClick;
    //封装一个界面发生改变的观察者
    public BaseVmListViewModel.UIChangeObservable uc;

    public ApiRepository api(){
        return model;
    }

    public BaseVmListViewModel(@NonNull Application application, ApiRepository apiRepository) {
        super(application, apiRepository);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // uc is created only here, so it stays null until the lifecycle onCreate has run.
        uc = new UIChangeObservable();
    }

    /**
     * 获取item position
     */
    public int getItemPosition(BaseListItemViewModel baseListItemViewModel){
        // Requires setObservableList to have been called first; returns -1 for an item that is not
        // in the list.
        return observableList.indexOf(baseListItemViewModel);
    }

    public void setOnItemViewClick(OnItemViewClick<T> onItemViewClick) {
        this.mOnItemViewClick = onItemViewClick;
    }

   public class UIChangeObservable {
    }


    /**
     * 刷新,默认为空方法
     */
    public void onRefresh() {}

    /**
     * 加载更多，默认为空方法
     */
    public void onLoadMore() {}


    /**
     * 设置 BindingRecyclerViewAdapter
     */
    public void setItemBinding(ItemBinding<BaseListItemViewModel<T>> itemBinding) {
        this.itemBinding = itemBinding;
    }

    /**
     * 设置itemViewId
     */
    public void setItemLayoutId(int layoutId){
        // Builds the binding with the fixed variable id 16 and the given layout, replacing any
        // binding set through setItemBinding.
        this.itemBinding = ItemBinding.of(16,layoutId);
    }

    /**
     * 设置observableList
     */
    public void setObservableList(ObservableList<BaseListItemViewModel<T>> observableList){
        this.observableList = observableList;
    }

    /**
     * 获取observableList
     */
    public ObservableList getObservableList(){
        return observableList;
    }
}
