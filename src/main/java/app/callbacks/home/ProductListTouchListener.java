package app.callbacks.home;

import android.view.MotionEvent;
import android.view.View;

import com.galvonex.custom.business.home.ProductListFragment;

public final class ProductListTouchListener implements View.OnTouchListener {
    public static final ProductListTouchListener INSTANCE = new ProductListTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only reads the fragment's static field; the value is not used.
        int initialPosition = ProductListFragment.INITIAL_POSITION;
        // Returning true marks every touch as handled, so the view's own touch handling never sees
        // it.
        return true;
    }
}
