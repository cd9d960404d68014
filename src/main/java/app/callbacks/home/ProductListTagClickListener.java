/*
 * Forwards brand tag clicks from a TagFlowLayout to the product list fragment, which handles the
 * selection itself.
 */
package app.callbacks.home;

import android.view.View;

import com.galvonex.custom.business.home.ProductListFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

//标签点击监听
public final class ProductListTagClickListener implements TagFlowLayout.OnTagClickListener {
    public final ProductListFragment fragment;
    
    public ProductListTagClickListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }
    
    
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
           fragment.onBrandTagClick(view, position, parent);
        // The result is always true, whatever the fragment did with the click.
        return true;
    
    }
}
