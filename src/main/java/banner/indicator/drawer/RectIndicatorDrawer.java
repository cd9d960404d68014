/*
 * Draws each slot that BaseSliderDrawer lays out as a plain rectangle, filling mRectF with the
 * paint color chosen for that slot.
 */
package banner.indicator.drawer;

import android.graphics.Canvas;

import com.zhpan.bannerview.manager.IndicatorOptions;

/**
 * rect indicator drawer
 */
public class RectIndicatorDrawer extends BaseSliderDrawer {

  public RectIndicatorDrawer(IndicatorOptions options) {
    super(options);
  }

  @Override
  public void drawShape(Canvas canvas) {
    canvas.drawRect(mRectF, mPaint);
  }
}
