/*
 * Forwards brand tag clicks from a TagFlowLayout to the all-products fragment. It passes on the
 * tapped view, its position and the parent layout unchanged.
 */
package app.order.listeners;

import android.view.View;

import com.galvonex.custom.business.order.AllProductListFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 全部产品：品牌 tag 点击监听
 */
public final class AllProductTagClickListener implements TagFlowLayout.OnTagClickListener {
    public final AllProductListFragment allProductListFragment;

    public AllProductTagClickListener(AllProductListFragment allProductListFragment) {
        this.allProductListFragment = allProductListFragment;
    }

    @Override
    public final boolean onTagClick(View view, int position, FlowLayout parent) {
        // 处理品牌标签点击事件
        allProductListFragment.onBrandTagSelected(view, position, parent);
        // The fragment's handler returns nothing, so every click is reported to the layout as
        // handled by returning true.
        return true;
    }
}
