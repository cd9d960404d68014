/*
 * Paints one normal-color dot per page, centred at the x that BannerUtils.b returns for that index
 * and at maxWidth / 2 vertically. It then paints the checked indicator over the dots according to
 * the slide mode, reading position and progress from mIndicatorOptions.
 */
package banner.indicator.drawer;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.zhpan.bannerview.indicator.drawer.BaseDrawer;
import com.zhpan.bannerview.manager.IndicatorOptions;
import com.zhpan.bannerview.utils.BannerUtils;

/**
 * Circle Indicator Drawer
 *
 * <p>This is the implementation class of the circular indicator. The drawing logic is encapsulated
 * into the specific drawer class, which is responsible for drawing the indicator itself.
 */
public class CircleIndicatorDrawer extends BaseDrawer {

  /**
   * Reused for each round-rect draw instead of allocating one per frame.
   */
  private RectF rectF = new RectF();

  public CircleIndicatorDrawer(IndicatorOptions options) {
    super(options);
  }

  @Override
  public void draw(Canvas canvas) {
    if (mIndicatorOptions.getPageSize() > 1) {
      float spaceLeftOffset = mIndicatorOptions.getNormalIndicatorWidth();
      mPaint.setColor(mIndicatorOptions.getNormalColor());
      for (int i = 0; i < mIndicatorOptions.getPageSize(); i++) {
        float coordinateX = BannerUtils.b(mIndicatorOptions, maxWidth, i);
        // The dot radius is half the normal indicator width.
        canvas.drawCircle(coordinateX, maxWidth / 2, spaceLeftOffset / 2, mPaint);
      }
      mPaint.setColor(mIndicatorOptions.getCheckedColor());
      switch (mIndicatorOptions.getSlideMode()) {
        case 0:
        case 2:
          int currentPosition = mIndicatorOptions.getCurrentPosition();
          float distance = BannerUtils.b(mIndicatorOptions, maxWidth, currentPosition);
          float nextItemWidth =
              BannerUtils.b(
                  mIndicatorOptions,
                  maxWidth,
                  (currentPosition + 1) % mIndicatorOptions.getPageSize());
          float currentItemOffset = (nextItemWidth - distance) * mIndicatorOptions.getSlideProgress();
          canvas.drawCircle(
              distance + currentItemOffset,
              maxWidth / 2,
              mIndicatorOptions.getCheckedIndicatorWidth() / 2,
              mPaint);
          break;
        case 3:
          // The normal width serves as the height and both corner radii, so the stretched shape is
          // as tall as a dot and fully rounded.
          float indicatorHeight = mIndicatorOptions.getNormalIndicatorWidth();
          float slideProgress = mIndicatorOptions.getSlideProgress();
          int currentPos = mIndicatorOptions.getCurrentPosition();
          float indicatorGap = mIndicatorOptions.getIndicatorGap();
          float indicatorWidth = indicatorGap + mIndicatorOptions.getNormalIndicatorWidth();
          float currentItemLeftCoordinate = BannerUtils.b(mIndicatorOptions, maxWidth, currentPos);
          // The left edge trails until progress 0.5 while the right edge leads until 0.5. With a
          // width of 10 and a gap of 6, progress 0.25 spans from the current x minus 5 to the
          // current x plus 13.
          float wormHeadOffset =
              Math.max(2 * indicatorWidth * (slideProgress - 0.5f), 0);
          float left =
              wormHeadOffset + currentItemLeftCoordinate - indicatorHeight / 2;

          float currentItemHeadOffset = Math.min(slideProgress * indicatorWidth * 2, indicatorWidth);
          float right =
              currentItemHeadOffset + currentItemLeftCoordinate + indicatorHeight / 2;
          rectF.set(left, 0, right, indicatorHeight);
          canvas.drawRoundRect(rectF, indicatorHeight, indicatorHeight, mPaint);
          break;
        default:
          break;
      }
    }
  }

  @Override
  public int c() {
    // Returns maxWidth truncated to an int.
    return (int) maxWidth;
  }
}
