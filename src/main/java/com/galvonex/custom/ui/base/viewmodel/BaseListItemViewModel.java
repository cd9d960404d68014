/*
 * Wraps one list entity in an observable field for data binding and forwards taps on the row to an
 * optional OnItemViewClick listener, passing itself and the current entity. Its position is looked
 * up in the parent BaseVmListViewModel's list.
 */
package com.galvonex.custom.ui.base.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 列表itemViewModel
 */
public class BaseListItemViewModel<T> extends ItemViewModel<BaseVmListViewModel<T>> {

    //可观察的T的增强
    public ObservableField<T> entity = new ObservableField<>();
    //对RecyclerView条目内部点击的监听
    private OnItemViewClick<T> mOnItemViewClick;

    public BaseListItemViewModel(BaseVmListViewModel<T> viewModel, T entity, OnItemViewClick<T> onItemViewClick) {
        super(viewModel);
        this.mOnItemViewClick = onItemViewClick;
        this.entity.set(entity);
    }

    //内部点击事件
    public View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored; the listener can also be replaced later
            // through setOnItemViewClick.
            if (mOnItemViewClick != null) {
                mOnItemViewClick.onItemViewClick(BaseListItemViewModel.this,entity.get());
            }
        }
    };

    /**
     * item条目长按实现
     */
    public BindingCommand itemLongClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    /**
     * 获取item position
     */
    public int getPosition(){
        // Uses indexOf on the parent's list, so it returns -1 once this item has been removed.
        return viewModel.getItemPosition(this);
    }

    public void setOnItemViewClick(OnItemViewClick<T> onItemViewClick) {
        this.mOnItemViewClick = onItemViewClick;
    }
}
