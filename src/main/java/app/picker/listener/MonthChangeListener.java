/*
 * Handles a selection on a wheel whose index is offset by WheelTime.a, and passes the resulting
 * number to WheelTime.i before anything else. It then rebuilds wheel b's adapter for one of four
 * cases, chosen by comparing a and that number with j. It clamps b's index to the new item count,
 * derives a second number from that index, and calls WheelTime.d with both numbers, two further
 * ints and the two lists. Finally it notifies the object from WheelTime.f, which must be a
 * TimeChangeListener or the cast throws.
 */
package app.picker.listener;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.view.WheelTime;

import java.util.List;

import app.text.StringUtils2Sdk;
import app.wheel.listener.ItemSelectedListener;

public class MonthChangeListener implements ItemSelectedListener {
    public final WheelTime wheelTime; // 持有时间选择器实例
    public final List listBig;
    public final List listLittle;

    // 构造器注入依赖
    public MonthChangeListener(WheelTime wheelTime,List list1, List list2) {
        this.wheelTime = wheelTime;
        this.listBig = list1;
        this.listLittle = list2;
    }
    /**
     * currentMonth is index + a, so with a = 2015 and index 3 it is 2018. The local currentYear
     * holds wheel b's index, read before the adapter is replaced, so the old position carries into
     * the new range.
     */
    @Override
    public void onItemSelected(int indexMonth) {
        // 起始年加上索引得到选中的年份
        int currentMonth = indexMonth + WheelTime.a(wheelTime);
        WheelTime.i(wheelTime,currentMonth);
        // 获取月滚轮当前索引
        int currentYear = WheelTime.b(wheelTime).getCurrentItem();
        // 分支1：起始年与结束年相同
        if (WheelTime.a(wheelTime) == WheelTime.j(wheelTime)) {
            // 重新设置月份（需满足开始/结束月限制）
            WheelTime.b(wheelTime).setAdapter(new NumericWheelAdapter(
                    WheelTime.k(wheelTime), // 最小月
                    WheelTime.l(wheelTime)  // 最大月
            ));
            // 防越界保护（确保索引有效）
            int itemsCount = WheelTime.b(wheelTime).getAdapter().getItemsCount() - 1;
            // NumericWheelAdapter(k, l) holds l - k + 1 items, so the last index is l - k. With k
            // = 3 and l = 6, an old index of 10 becomes 3 and is written back so the wheel shows a
            // valid item.
            if (currentYear > itemsCount) {
                currentYear = itemsCount;
                WheelTime.b(wheelTime).setCurrentItem(currentYear);
            }
            // 计算实际月份（索引+起始月）
            int realMonth = currentYear + WheelTime.k(wheelTime);
            // 设置天数范围
            if (WheelTime.k(wheelTime)==WheelTime.l(wheelTime)) { // 单月情况
                // With k equal to l the adapter has one item, so the index is 0 and realMonth
                // equals k; both m and c are passed.
                WheelTime.d(wheelTime,currentMonth, realMonth,
                        WheelTime.m(wheelTime), // 最小日
                        WheelTime.c(wheelTime),// 最大日
                        listBig, listLittle);
            } else if (realMonth == WheelTime.k(wheelTime)) { // 起始月
                // In a multi-item range, index 0 gives realMonth == k and pairs m with 31, the
                // last index gives realMonth == l and pairs 1 with c, and any index between passes
                // 1 and 31.
                WheelTime.d(wheelTime,currentMonth, realMonth,
                        WheelTime.m(wheelTime), // 起始日
                        31,listBig, listLittle);
            } else if (realMonth == WheelTime.l(wheelTime)) { // 结束月
                WheelTime.d(wheelTime,currentMonth, realMonth,
                        1, // 从1号开始
                        WheelTime.c(wheelTime),listBig, listLittle);
            } else { // 中间月
                WheelTime.d(wheelTime,currentMonth, realMonth, 1, 31,listBig, listLittle);
            }
        }
        // 分支2：选中年份为起始年
        else if (currentMonth == WheelTime.a(wheelTime)) {
            // 重新设置月份（从起始月到12月）
            WheelTime.b(wheelTime).setAdapter(new NumericWheelAdapter(
                    WheelTime.k(wheelTime),
                    12 // 固定12月
            ));
            // 防越界保护
            int itemsCount = WheelTime.b(wheelTime).getAdapter().getItemsCount() - 1;
            // Here the adapter spans k to 12, so the last index is 12 - k; with k = 9, an old
            // index of 7 is clamped to 3.
            if (currentYear > itemsCount) {
                currentYear = itemsCount;
                WheelTime.b(wheelTime).setCurrentItem(currentYear);
            }
            // Uses the same k offset as the first branch because this adapter also starts at k.
            int realMonth = currentYear + WheelTime.k(wheelTime);
            // 判断是否为起始月
            if (realMonth == WheelTime.k(wheelTime)) {
                WheelTime.d(wheelTime,currentMonth, realMonth,
                        WheelTime.m(wheelTime), 31,listBig, listLittle);
            } else {
                WheelTime.d(wheelTime,currentMonth, realMonth, 1, 31,listBig, listLittle);
            }
        }
        // 分支3：选中年份为结束年
        else if (currentMonth == WheelTime.j(wheelTime)) {
            // 重新设置月份（从1月到结束月）
            WheelTime.b(wheelTime).setAdapter(new NumericWheelAdapter(
                    1,
                    WheelTime.l(wheelTime)
            ));
            // 防越界保护
            int itemsCount = WheelTime.b(wheelTime).getAdapter().getItemsCount() - 1;
            // The adapter spans 1 to l, so indices run from 0 to l - 1.
            if (currentYear > itemsCount) {
                currentYear = itemsCount;
                WheelTime.b(wheelTime).setCurrentItem(currentYear);
            }
            // Index 0 maps to 1 here; with l = 4, the last index 3 gives realMonth 4, which
            // selects c as the fourth argument.
            int realMonth = currentYear + 1; // +1是因为索引从0开始
            // 判断是否为结束月
            if (realMonth == WheelTime.l(wheelTime)) {
                WheelTime.d(wheelTime,currentMonth, realMonth, 1,
                        WheelTime.c(wheelTime),listBig, listLittle);
            } else {
                WheelTime.d(wheelTime,currentMonth, realMonth, 1, 31,listBig, listLittle);
            }
        }
        // 分支4：普通年份（非边界年）
        else {
            // No clamp is done in this branch; the index read from b right after this call
            // supplies the second argument, with 1 and 31 fixed.
            StringUtils2Sdk.setNumericAdapter(1,12,WheelTime.b(wheelTime));
            // 更新日历（从1号到当月最大天数）
            WheelTime.d(wheelTime,currentMonth,
                    WheelTime.b(wheelTime).getCurrentItem() + 1, // +1因为索引从0开始
                    1, 31,listBig, listLittle);
        }
        // 触发时间变化回调
        if (WheelTime.f(wheelTime) != null) {
            ((TimeChangeListener) WheelTime.f(wheelTime)).onTimeSelected();
        }
    }
}
