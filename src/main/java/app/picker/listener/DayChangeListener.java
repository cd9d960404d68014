/*
 * Reacts to a wheel selection by turning the index into a 1-based number. It picks one of four
 * branches by comparing WheelTime's static accessors a, j, h, k and l. It then calls WheelTime.d
 * with the value from h, a derived number, two further ints drawn from m, c, 1 and 31, and the two
 * lists it holds. Afterwards it notifies the object returned by WheelTime.f, which must be a
 * TimeChangeListener or the cast throws ClassCastException.
 */
package app.picker.listener;

import com.bigkoo.pickerview.view.WheelTime;

import java.util.List;

import app.wheel.listener.ItemSelectedListener;

public class DayChangeListener implements ItemSelectedListener {
    public final WheelTime wheelTime; // 持有时间选择器实例
    /**
     * Passed unchanged to every WheelTime.d call; this class never reads or changes it.
     */
    public final List listBig;
    public final List listLittle;

    // 构造器注入依赖
    public DayChangeListener(WheelTime wheelTime,List list1, List list2) {
        this.wheelTime = wheelTime;
        this.listBig = list1;
        this.listLittle = list2;
    }
    /**
     * currentDay is index + 1, so index 0 gives 1. In the first two branches, the second int
     * passed to d is k + currentDay - 1, which is k + index; with k = 3 and index 2 that is 5. The
     * first branch then picks one of four argument pairs: m and c when k equals l, m and 31 when
     * the value equals k (index 0), 1 and c when it equals l, and otherwise 1 and 31.
     */
    @Override
    public void onItemSelected(int indexDay) {
        // 索引从0开始，+1得到序号
        int currentDay = indexDay + 1;
        // 分支1：起始年与结束年相同
        if (WheelTime.a(wheelTime) == WheelTime.j(wheelTime)) {
            // 起始月加上索引得到实际月份
            int realDay = WheelTime.k(wheelTime) + currentDay - 1;

            // 检查是否在同一个月内
            if (WheelTime.k(wheelTime) == WheelTime.l(wheelTime)) {
                // 同一个月内，同时限制天的最小值和最大值
                WheelTime.d(wheelTime,WheelTime.h(wheelTime), realDay,
                        WheelTime.m(wheelTime), // 最小日
                        WheelTime.c(wheelTime),listBig, listLittle);
            } else if (WheelTime.k(wheelTime) == realDay) {
                // 只限制最小天（起始月）
                WheelTime.d(wheelTime,WheelTime.h(wheelTime), realDay,
                        WheelTime.m(wheelTime), // 最小日
                        31,listBig, listLittle); // 最大日
            } else if (WheelTime.l(wheelTime) == realDay) {
                // 只限制最大值（结束月）
                WheelTime.d(wheelTime,WheelTime.h(wheelTime), realDay,
                        1,
                        WheelTime.c(wheelTime),listBig, listLittle);
            } else {
                // 正常情况，不需要限定，但需要重新设置天数
                WheelTime.d(wheelTime,WheelTime.h(wheelTime), realDay, 1, 31,listBig, listLittle);
            }
        }
        // 分支2：如果当前年是开始年（非结束年）
        else if (WheelTime.h(wheelTime) == WheelTime.a(wheelTime)) {
            // 计算实际月份
            int realDay = WheelTime.k(wheelTime) + currentDay - 1;
            // 判断是否为起始月
            if (realDay == WheelTime.k(wheelTime)) {
                // Reached only at index 0, because the computed value equals k exactly when the
                // index is zero; m then takes the place of 1 as the third argument.
                WheelTime.d(wheelTime,WheelTime.h(wheelTime), realDay,
                        WheelTime.m(wheelTime), // 最小日
                        31,listBig, listLittle);
            } else {
                // Any other index in this branch passes the fixed pair 1 and 31.
                WheelTime.d(wheelTime,WheelTime.h(wheelTime), realDay, 1, 31,listBig, listLittle);
            }
        }
        // 分支3：如果当前年是结束年（非开始年）
        else if (WheelTime.h(wheelTime) == WheelTime.j(wheelTime)) {
            // 判断是否为结束月
            if (currentDay == WheelTime.l(wheelTime)) {
                // This branch adds no k offset: currentDay is compared with l directly, and the
                // second int passed to d comes from wheel b's current item plus one.
                WheelTime.d(wheelTime,WheelTime.h(wheelTime),
                        WheelTime.b(wheelTime).getCurrentItem() + 1, // +1因为索引从0开始
                        1,
                        WheelTime.c(wheelTime),listBig, listLittle); // 结束月的最大日
            } else {
                WheelTime.d(wheelTime,WheelTime.h(wheelTime),
                        WheelTime.b(wheelTime).getCurrentItem() + 1,
                        1, 31,listBig, listLittle);
            }
        }
        // 分支4：普通年份（非边界年）
        else {
            // When h matches neither a nor j, currentDay itself is passed with 1 and 31, so index
            // 4 passes 5.
            WheelTime.d(wheelTime,WheelTime.h(wheelTime), currentDay, 1, 31,listBig, listLittle);
        }
        // 触发时间变化回调
        if (WheelTime.f(wheelTime) != null) {
            ((TimeChangeListener) WheelTime.f(wheelTime)).onTimeSelected();
        }
    }
}
