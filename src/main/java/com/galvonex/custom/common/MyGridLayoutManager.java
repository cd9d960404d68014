/*
 * Grid layout manager that sizes the RecyclerView to its content. onMeasure measures each adapter
 * item through measureScrapChild and sums the item sizes along the first line and across the first
 * item of each line. It then replaces a sum with the parent's size only when that dimension is
 * EXACTLY specified. measureScrapChild fetches a view from the recycler, measures it with its
 * margins into the shared mMeasuredDimension array, and hands the view back.
 */
package com.galvonex.custom.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyGridLayoutManager extends GridLayoutManager {


    /**
     * Scratch pair holding width at index 0 and height at index 1. Each measureScrapChild call
     * overwrites it, and the loop reads it immediately afterwards.
     */
    private int[] mMeasuredDimension = new int[2];

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec,
                          int heightSpec) {

        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        int count = getItemCount();
        int spancount = getSpanCount();
        // Every item is bound and measured on each measure pass, so the cost grows with the item
        // count. An empty adapter leaves both sums at 0.
        for (int i = 0; i < count; i++) {
            measureScrapChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    mMeasuredDimension);

            if (getOrientation() == GridLayoutManager.HORIZONTAL) {
                // Horizontal: only the first item of each column adds its width, e.g. 7 items at 3
                // spans sum items 0, 3 and 6; the height sums the items of the first column.
                if (i % spancount == 0) {
                    width = width + mMeasuredDimension[0];
                }
                if (i < spancount) {
                    height = height + mMeasuredDimension[1];
                }
            } else {
                // Vertical: only the first item of each row adds its height, e.g. 7 items at 3
                // spans sum items 0, 3 and 6; the width sums the items of the first row.
                if (i % spancount == 0) {
                    height = height + mMeasuredDimension[1];
                }
                if (i < spancount) {
                    width = width + mMeasuredDimension[0];
                }
            }
        }

        // Only EXACTLY replaces the sum. AT_MOST and UNSPECIFIED fall through to empty cases and
        // keep it, so under AT_MOST the result can exceed widthSize. For example, a vertical grid
        // of 5 items at 2 spans, each item 100 by 50 px including margins, sums a width of 200
        // from items 0 and 1 and a height of 150 from items 0, 2 and 4.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        setMeasuredDimension(width, height);
    }


    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int
            heightSpec, int[] measuredDimension) {
        // A position past the item count leaves measuredDimension untouched, and so does a caught
        // exception, so the caller then adds the previous item's size again, or 0 for the first
        // item.
        if (position < getItemCount()) {
            try {
                View view = recycler.getViewForPosition(position);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                            getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                            getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    // Margins are added, so each item contributes its full footprint to the sums
                    // rather than its bare view size.
                    measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // The view goes back to the recycler so the following layout pass can reuse it
                    // instead of creating another.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
