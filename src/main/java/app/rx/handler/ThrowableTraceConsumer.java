/*
 * RxJava Consumer, exposed as one static instance, that casts each value to Throwable and prints
 * its stack trace.
 */
package app.rx.handler;

import io.reactivex.functions.Consumer;

public final class ThrowableTraceConsumer implements Consumer {
    public static final ThrowableTraceConsumer instance;

    static {
        ThrowableTraceConsumer consumer = new ThrowableTraceConsumer();
        instance = consumer;
    }

    @Override
    public final void accept(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
