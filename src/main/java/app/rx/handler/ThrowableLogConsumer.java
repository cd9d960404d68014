/*
 * RxJava Consumer, exposed as one static instance, that casts each received value to Throwable and
 * prints its stack trace.
 */
package app.rx.handler;

import io.reactivex.functions.Consumer;

public final class ThrowableLogConsumer implements Consumer {
    public static final ThrowableLogConsumer instance;

    static {
        ThrowableLogConsumer consumer = new ThrowableLogConsumer();
        instance = consumer;
    }

    @Override
    public final void accept(Object throwbale) {
        ((Throwable) throwbale).printStackTrace();
    }
}
