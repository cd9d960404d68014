package app.picker.callback;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * 带视图参数的三元组回调
 */
public interface IntTripleViewCallback extends OnOptionsSelectListener {
    /**
     * The same three ints as IntTripleCallback, plus the view that raised the change.
     */
    void onIntsViewChanged(int date1, int date2, int date3, View v);

    /**
     * PickerView's OnOptionsSelectListener under this name: the picker's confirm reaches onIntsViewChanged.
     */
    @Override
    default void onOptionsSelect(int options1, int options2, int options3, View v) {
        onIntsViewChanged(options1, options2, options3, v);
    }
}
