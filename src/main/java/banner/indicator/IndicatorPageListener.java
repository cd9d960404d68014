/*
 * Extends ViewPager.i_2 with two setters, through which an indicator is handed its
 * IndicatorOptions and its page count.
 */
package banner.indicator;

import androidx.viewpager.widget.ViewPager;

import com.zhpan.bannerview.manager.IndicatorOptions;

/**
 * page listener used for indicator
 */
public interface IndicatorPageListener extends ViewPager.i_2 {
    void setIndicatorOptions(IndicatorOptions indicatorOptions);

    void setPageSize(int pageSize);
}
