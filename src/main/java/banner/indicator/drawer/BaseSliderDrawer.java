/*
 * Lays out one slot per page in a single row and fills mRectF for each slot, using the page count,
 * colors, gap, slider height and slide state read from mIndicatorOptions and the maxWidth and
 * minWidth fields inherited from BaseDrawer. Each slot is handed to drawSlider, which here only
 * delegates to an empty drawShape. Subclasses choose the shape by overriding one of those two
 * hooks, and they share the mPaint color set just before each call.
 */
package banner.indicator.drawer;

import android.graphics.Canvas;

import com.zhpan.bannerview.indicator.drawer.BaseDrawer;
import com.zhpan.bannerview.manager.IndicatorOptions;
import com.zhpan.bannerview.utils.BannerUtils;

/**
 * base slider drawer
 */
public class BaseSliderDrawer extends BaseDrawer {

  public BaseSliderDrawer(IndicatorOptions options) {
    super(options);
  }

  @Override
  public void draw(Canvas canvas) {
    int pageSize = mIndicatorOptions.getPageSize();
    // With zero or one page nothing is drawn.
    if (pageSize > 1) {
      // In this branch every slot is first painted in the normal color, and the checked-color
      // slider is then drawn over them. Any other case goes to the per-position layout in the else
      // branch.
      if (isWidthEquals() && mIndicatorOptions.getSlideMode() != 0) {
        for (int i = 0; i < pageSize; i++) {
          mPaint.setColor(mIndicatorOptions.getNormalColor());
          float indicatorHeight = mIndicatorOptions.getSliderHeight();
          // Slots step by maxWidth plus the gap and are shifted by maxWidth minus minWidth. For
          // example, with maxWidth 20, minWidth 12, gap 8 and i = 2, the slot spans 64 to 76.
          float left = maxWidth * i + mIndicatorOptions.getIndicatorGap() * i
              + (maxWidth - minWidth);
          float right = left + minWidth;
          mRectF.set(left, 0, right, indicatorHeight);
          // The slider height is passed as both corner radii. This base class ignores them, but
          // RoundRectIndicatorDrawer uses them.
          drawSlider(canvas, indicatorHeight, indicatorHeight);
        }
        mPaint.setColor(mIndicatorOptions.getCheckedColor());
        // Only modes 2 and 3 draw a checked slider. Any other non-zero mode leaves just the normal
        // slots.
        switch (mIndicatorOptions.getSlideMode()) {
          case 2: {
            int currentPosition = mIndicatorOptions.getCurrentPosition();
            float gap = mIndicatorOptions.getIndicatorGap();
            float sliderHeight = mIndicatorOptions.getSliderHeight();
            // The slider moves linearly from the current slot toward the next one. With maxWidth
            // 20, gap 10, position 1 and progress 0.5, left = 15 + 30 = 45 and the slider spans 45
            // to 65.
            float left = mIndicatorOptions.getSlideProgress() * (maxWidth + gap)
                + (currentPosition * gap + currentPosition * maxWidth);
            mRectF.set(left, 0, maxWidth + left, sliderHeight);
            drawSlider(canvas, sliderHeight, sliderHeight);
            break;
          }
          case 3:
            float indicatorHeight = mIndicatorOptions.getSliderHeight();
            float slideProgress = mIndicatorOptions.getSlideProgress();
            int currentPos = mIndicatorOptions.getCurrentPosition();
            float indicatorGap = mIndicatorOptions.getIndicatorGap();
            float indicatorWidth = indicatorGap + mIndicatorOptions.getNormalIndicatorWidth();
            float currentItemLeftCoordinate = BannerUtils.b(mIndicatorOptions, maxWidth, currentPos);
            float wormHeadOffset = Math.max(2 * indicatorWidth * (slideProgress - 0.5f), 0);
            float left = wormHeadOffset + currentItemLeftCoordinate
                - mIndicatorOptions.getNormalIndicatorWidth() / 2;

            float currentItemHeadOffset = Math.min(slideProgress * indicatorWidth * 2, indicatorWidth);
            float right = currentItemHeadOffset + currentItemLeftCoordinate + mIndicatorOptions
                .getNormalIndicatorWidth() / 2;
            mRectF.set(left, 0, right, indicatorHeight);
            drawSlider(canvas, indicatorHeight, indicatorHeight);
            break;
          default:
            break;
        }
      } else {
        // Slots before the current one take minWidth each, the current one takes maxWidth, and
        // later slots are pushed right by the difference. For example, with minWidth 10, maxWidth
        // 30, gap 5 and current 1, the slots span 0–10, 15–45 and 50–60.
        for (int i = 0; i < pageSize; i++) {
          int normalColor = mIndicatorOptions.getNormalColor();
          float space = mIndicatorOptions.getIndicatorGap();
          float indicatorHeight = mIndicatorOptions.getSliderHeight();
          int currentPosition = mIndicatorOptions.getCurrentPosition();
          if (i < currentPosition) {
            mPaint.setColor(normalColor);
            float left = i * space + i * minWidth;
            float right = left + minWidth;
            mRectF.set(left, 0, right, indicatorHeight);
            drawSlider(canvas, indicatorHeight, indicatorHeight);
          } else if (i == currentPosition) {
            mPaint.setColor(mIndicatorOptions.getCheckedColor());
            float left = i * space + i * minWidth;
            float right = left + minWidth + (maxWidth - minWidth);
            mRectF.set(left, 0, right, indicatorHeight);
            drawSlider(canvas, indicatorHeight, indicatorHeight);
          } else {
            mPaint.setColor(normalColor);
            float left = i * space + i * minWidth + (maxWidth - minWidth);
            float right = left + minWidth;
            mRectF.set(left, 0, right, indicatorHeight);
            drawSlider(canvas, indicatorHeight, indicatorHeight);
          }
        }
      }
    }
  }

  /**
   * Default hook: it ignores the radii and calls drawShape. RoundRectIndicatorDrawer replaces this
   * method, and RectIndicatorDrawer replaces drawShape instead.
   */
  public void drawSlider(Canvas canvas, float radiusX, float radiusY) {
    drawShape(canvas);
  }

  /**
   * Draws nothing here, so a plain BaseSliderDrawer computes its layout but paints no shapes.
   */
  public void drawShape(Canvas canvas) {
  }
}
