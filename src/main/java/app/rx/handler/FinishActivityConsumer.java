/*
 * RxJava Consumer that finishes the held activity whenever it receives a value, ignoring the value
 * itself.
 */
package app.rx.handler;

import com.galvonex.custom.common.base.BasicActivity;

import io.reactivex.functions.Consumer;

/**
 * Observable响应 finish activity
 */
public final class FinishActivityConsumer implements Consumer {

    public final BasicActivity activity;

    @Override
    public final void accept(Object endEvent) {
        activity.finish();
    }

    public FinishActivityConsumer(BasicActivity activity) {
        this.activity = activity;
    }
}
