/*
 * Wraps a server reply as a numeric code, message, typed payload and redirect, where code 0 alone
 * means success.
 */
package me.goldze.mvvmhabit.http;

public class ResponseData<T> {
    /**
     * code 为 0 表示成功
     */
    public boolean isSuceess() {
        return code == 0;
    }

    /**
     * 字符串成功标识
     */
    public static boolean isSuceess(String message) {
        return "success".equals(message);
    }

    public int code;
    public String msg;
    public T data;

    public String redirect;
}
