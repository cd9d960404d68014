package banner.indicator.drawer;

import android.graphics.Canvas;

import com.zhpan.bannerview.indicator.drawer.BaseDrawer;

/**
 * Define the functions that an indicator must have.
 * See {@link BaseDrawer} Implementation
 */
public interface IndicatorDrawer {

    /**
     * 绘制指示器的核心方法
     *
     * @param canvas the canvas where the indicator is drawn
     */
    void draw(Canvas canvas);

    /**
     * Measure the size of the indicator.
     *
     * @param widthMeasureSpec  Indicator View width spec.
     * @param heightMeasureSpec Indicator View height spec.
     */
    BaseDrawer.MeasureResult measure(int widthMeasureSpec, int heightMeasureSpec);
}
