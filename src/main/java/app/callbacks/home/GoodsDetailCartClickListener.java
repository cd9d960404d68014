/*
 * Click handler that opens the shopping cart page from a goods detail screen by asking the
 * fragment to start its container activity with the cart fragment's canonical class name.
 */
package app.callbacks.home;

import android.os.Bundle;
import android.view.View;

import com.galvonex.custom.business.home.GoodsDetailFragment;
import com.galvonex.custom.business.home.ShoppingCartFragment;

import java.util.Objects;

public final class GoodsDetailCartClickListener implements View.OnClickListener {
    public final GoodsDetailFragment fragment;

    public GoodsDetailCartClickListener(GoodsDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Fails fast with NullPointerException if the listener was built with a null fragment,
        // before any Bundle is created.
        Objects.requireNonNull(this.fragment);
        Bundle bundle = new Bundle();
        // The isBack flag travels in the bundle handed over together with the cart class name.
        bundle.putBoolean("isBack", true);
        this.fragment.startContainerActivity((ShoppingCartFragment.class).getCanonicalName(), bundle);
    }
}
