package com.galvonex.custom.common.http.rxjava;

import com.galvonex.custom.common.http.service.RxEvent;

import app.rx.handler.LogoutRedirectConsumer;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.http.exception.RxExceptionEngine;
import me.goldze.mvvmhabit.http.exception.RxHttpException;

/**
 * Error consumer of the app's requests. Made with an ErrorCallBack, it maps the error through
 * RxExceptionEngine and reports its code and message to onFailed; a refused token (HTTP 401) also
 * goes to LogoutRedirectConsumer as RxEvent.EVENT_LOGIN_OUT. Made with a Consumer, it hands
 * the error to it as is.
 */
public class DefaultErrorConsumer<T extends Throwable> implements Consumer<T> {
    private ErrorCallBack errorCallBack;
    private Consumer<T> consumer;

    public DefaultErrorConsumer(ErrorCallBack errorCallBack) {
        this.errorCallBack = errorCallBack;
    }

    public DefaultErrorConsumer(Consumer<T> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void accept(T throwable) throws Exception {
        if (consumer != null) {
            consumer.accept(throwable);
            return;
        }
        RxHttpException exception = RxExceptionEngine.handleException(throwable);
        if (exception.getCode() == RxExceptionEngine.UNAUTHORIZED) {
            LogoutRedirectConsumer.instance.accept(new RxEvent(RxEvent.EVENT_LOGIN_OUT));
        }
        if (errorCallBack != null) {
            errorCallBack.onFailed(exception.getCode(), exception.getMessage());
        }
    }

    public interface ErrorCallBack {
        void onFailed(int code, String msg);
    }
}
