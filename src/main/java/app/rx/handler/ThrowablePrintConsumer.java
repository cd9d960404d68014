/*
 * Casts each received value to Throwable and prints its stack trace; the single instance is
 * created in the field initializer.
 */
package app.rx.handler;

import io.reactivex.functions.Consumer;

/**
 * 获取Observable中出现的异常
 */
public final class ThrowablePrintConsumer implements Consumer {
    public static final ThrowablePrintConsumer instance = new ThrowablePrintConsumer();

    @Override
    public final void accept(Object throwbale) {
        ((Throwable) throwbale).printStackTrace();
    }


}
