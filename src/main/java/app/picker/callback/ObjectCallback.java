/*
 * Callback that receives one selected value typed only as Object.
 */
package app.picker.callback;

/**
 * 通用对象回调
 */
public interface ObjectCallback {
    void onObjectChanged(Object selected);
}
