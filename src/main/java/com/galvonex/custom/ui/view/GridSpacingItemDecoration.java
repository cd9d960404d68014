/*
 * Computes per-item offsets for a grid RecyclerView so that horizontal gaps come out equal:
 * spacing is split across columns by each item's column index, and spacing1 sets the vertical gap.
 */
package com.galvonex.custom.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private int spacing1;
    private boolean includeEdge;

    /**
     * @param spanCount   列数
     * @param spacing     间距
     * @param includeEdge 是否包含边缘
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        spacing1 = spacing;
        this.includeEdge = includeEdge;
    }

    public GridSpacingItemDecoration(int spanCount, int spacing1, int spacing2, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing1;
        this.spacing1 = spacing2;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); //view在RecyclerView中的position
        int column = position % spanCount; //view所在的列
        if (includeEdge) {
            // With spanCount 3 and spacing 30 the columns get left/right offsets of 30/10, 20/20
            // and 10/30, so every gap, outer edges included, is 30; integer division can round
            // when spacing does not divide evenly.
            outRect.left = spacing - column * spacing / spanCount; //spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; //(column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) {
                outRect.top = spacing1;
            }

            outRect.bottom = spacing1;

        } else {
            // The same example without edges gives 0/20, 10/10 and 20/0: inner gaps stay 30 and
            // the outer edges get none.
            outRect.left = column * spacing / spanCount; //column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; //spacing - (column + 1) * ((1f /    spanCount) * spacing)
            // Only rows after the first get a top gap, so the grid has no space above it.
            if (position >= spanCount) {
                outRect.top = spacing1;
            }

        }
    }
}
