package app.callbacks.home;

import android.os.Bundle;
import android.view.View;

import com.galvonex.custom.business.home.GoodsDetailFragment;
import com.galvonex.custom.business.home.ShoppingCartFragment;

import java.util.Objects;

/**
 * Opens the shopping cart in a container activity, passing isBack=true.
 */
public final class GoodsDetailCartClickListener implements View.OnClickListener {
    public final GoodsDetailFragment fragment;

    public GoodsDetailCartClickListener(GoodsDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Fails at once with a NullPointerException if no fragment was supplied.
        Objects.requireNonNull(this.fragment);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBack", true);
        // The cart flag is also added to this fragment's own arguments.
        Bundle args = this.fragment.getArguments();
        if (args != null) {
            args.putBoolean("isBack", true);
        } else {
            this.fragment.setArguments(bundle);
        }
        this.fragment.startContainerActivity((ShoppingCartFragment.class).getCanonicalName(), bundle);
    }
}
