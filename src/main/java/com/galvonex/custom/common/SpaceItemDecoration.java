package com.galvonex.custom.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds mSpace below every item and space1 on both sides; top spacing is added only where
 * parent.getChildAdapterPosition(view) is 0 and isTop holds.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int mSpace;
    public int space1;
    public boolean isTop = true;


    /**
     * space1 stays 0 with this constructor, so items get no side offset.
     */
    public SpaceItemDecoration(int space) {
        this.mSpace = space;
    }

    public SpaceItemDecoration(int space, int space1) {
        this.mSpace = space;
        this.space1 = space1;
    }

    public SpaceItemDecoration(int space, int space1, boolean top) {
        this.mSpace = space;
        this.space1 = space1;
        this.isTop = top;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = mSpace; //这里唯一的区别在于不是设置padding而是设置偏移
        outRect.right = outRect.left = space1;
        if (parent.getChildAdapterPosition(view) == 0 && isTop) { //获取view在adapter中的位置。
            outRect.top = mSpace;
        }
    }
}
