/*
 * Returning true tells Android the event is handled, so the view's own touch handling never runs;
 * INSTANCE lets callers share one stateless listener.
 */
package app.order.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.galvonex.custom.business.order.AllProductListFragment;

public final class TouchConsumeListener implements View.OnTouchListener {

    public static final TouchConsumeListener INSTANCE = new TouchConsumeListener();

    public TouchConsumeListener() {
    }

    // Consumes every touch event
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int initialIndex = AllProductListFragment.INITIAL_INDEX;
        return true;
    }
}
