/*
 * Callback that receives three ints at once, named as date parts.
 */
package app.picker.callback;

/**
 * 通用整数三元组回调
 */
public interface IntTripleCallback {
    void onIntsChanged(int date1, int date2, int date3);
}
