/*
 * Refreshes the whole shopping cart list when run, typically after being posted to a view's queue.
 * It reaches the cart adapter from an inner goods adapter.
 */
package app.callbacks.home;

import com.galvonex.custom.business.home.ShoppingCartFragment;

public final class CartAdapterRefreshRunnable implements Runnable {
    public final ShoppingCartFragment.CartAdapter.GoodsAdapter holder;

    public CartAdapterRefreshRunnable(ShoppingCartFragment.CartAdapter.GoodsAdapter holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void run() {
        // Walks goods adapter → outer cart adapter → fragment → its cart adapter, so every
        // merchant group is rebound.
        holder.adapter.fragment.cartAdapter.notifyDataSetChanged();
    }
}
