/*
 * Shared error callback that deliberately does nothing, so product search failures produce no
 * message.
 */
package app.callbacks.home;

import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

public final class EmptyProductSearchErrorCallback implements DefaultErrorConsumer.ErrorCallBack {
    // 静态单例
    public static final EmptyProductSearchErrorCallback INSTANCE =
            new EmptyProductSearchErrorCallback();
    
    @Override
    public void onFailed(int code, String msg) {
    }
}
