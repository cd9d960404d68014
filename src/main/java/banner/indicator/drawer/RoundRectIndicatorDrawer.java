/*
 * Renders BaseSliderDrawer's slots as rounded rectangles by overriding drawSlider, so drawShape is
 * bypassed and the slider height passed in rounds the corners.
 */
package banner.indicator.drawer;

import android.graphics.Canvas;

import com.zhpan.bannerview.manager.IndicatorOptions;

/**
 * round rect indicator drawer
 */
public class RoundRectIndicatorDrawer extends BaseSliderDrawer {

  public RoundRectIndicatorDrawer(IndicatorOptions options) {
    super(options);
  }

  @Override
  public void drawSlider(Canvas canvas, float radiusX, float radiusY) {
    canvas.drawRoundRect(mRectF, radiusX, radiusY, mPaint);
  }
}
