package com.galvonex.custom.common.base.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.common.base.adapter.BaseItemPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list, one data-bound layout per row. The list is kept by
 * reference (a caller changing it then calls notifyDataSetChanged); a null list is an empty one.
 * Each row gets the variables data (4, the item), position (11) and itemP (8, the presenter).
 */
public class BaseBindingAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseBindingVH<B>> {
    protected Context mContext;
    private List<T> mDatas;
    private final int layoutId;
    private BaseItemPresenter itemPresenter;

    public BaseBindingAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        this.layoutId = layoutId;
    }

    @Override
    public BaseBindingVH<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutId, parent, false);
        return new BaseBindingVH<>(binding);
    }

    /**
     * Binds the row's variables and runs the bindings at once, so a subclass can then set views
     * by hand after calling super. A row past the list (a subclass's extra "add" cell) gets null data.
     */
    @Override
    public void onBindViewHolder(BaseBindingVH<B> holder, int position) {
        B binding = holder.getBinding();
        // BR.data, BR.position, BR.itemP
        binding.setVariable(4, position < mDatas.size() ? mDatas.get(position) : null);
        binding.setVariable(11, position);
        binding.setVariable(8, itemPresenter);
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * Shows the given list (kept by reference); null shows none.
     */
    public void setDatas(List<T> datas) {
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public void add(int position, T item) {
        mDatas.add(position, item);
        notifyDataSetChanged();
    }

    public void setItemPresenter(BaseItemPresenter itemPresenter) {
        this.itemPresenter = itemPresenter;
    }
}
