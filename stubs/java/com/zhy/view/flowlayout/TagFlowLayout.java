// Stand-in for FlowLayout's com.zhy.view.flowlayout.TagFlowLayout (hongyangAndroid, not served by any registry):
// a FlowLayout filled from a TagAdapter; a click toggles the tag's selection (at most maxSelectCount, 1 = single
// choice), tells the adapter onSelected/unSelected, then tells the OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    /** -1 means no limit. */
    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.setLayout(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public Set<Integer> getSelectedList() {
        return new LinkedHashSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        mSelectedView.clear();
        Set<Integer> preChecked = mTagAdapter.getPreCheckedList();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final int position = i;
            final View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            addView(tagView);
            if (preChecked.contains(i)) {
                setChecked(i, tagView, true);
            } else {
                mTagAdapter.unSelected(i, tagView);
            }
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(tagView, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void setChecked(int position, View view, boolean checked) {
        view.setSelected(checked);
        if (checked) {
            mSelectedView.add(position);
            mTagAdapter.onSelected(position, view);
        } else {
            mSelectedView.remove(position);
            mTagAdapter.unSelected(position, view);
        }
    }

    private void doSelect(View view, int position) {
        if (mSelectedView.contains(position)) {
            setChecked(position, view, false);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            int previous = mSelectedView.iterator().next();
            setChecked(previous, getChildAt(previous), false);
            setChecked(position, view, true);
        } else if (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax) {
            setChecked(position, view, true);
        }
    }
}
