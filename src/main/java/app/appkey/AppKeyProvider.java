/*
 * Contract for supplying an app key and for mapping a given key to another string.
 */
package app.appkey;

/**
 * appkey 变换器
 */
public interface AppKeyProvider {
    String transform(String appKey);
    String getAppkey();
}
