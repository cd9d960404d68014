package me.goldze.mvvmhabit.http.exception;

/**
 * A failed request as RxExceptionEngine maps it: a code and the message to show.
 */
public class RxHttpException extends Exception {
    private final int code;
    private String message;

    public RxHttpException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
