package app.callbacks.home;

import android.view.MotionEvent;
import android.view.View;

import com.galvonex.custom.business.home.GoodsDetailFragment;

public final class GoodsDetailTouchListener implements View.OnTouchListener {
    public static final GoodsDetailTouchListener INSTANCE = new GoodsDetailTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only reads the fragment's static field; the value is not used.
        int zero = GoodsDetailFragment.DEFAULT_VALUE;
        // Returning true marks every touch as handled, so the view's own touch handling is
        // skipped.
        return true;
    }
}
