/*
 * Turns any Throwable from a network call into an RxHttpException carrying a numeric code and a
 * user-facing message, so callers always get one exception type back. The throwable's type is
 * tested in order: TLS handshake failure, HTTP status error, ServerException from the app's own
 * reply, JSON or parse failure, connection, DNS or timeout failure, and finally anything else.
 * HTTP and server errors keep their own codes, network failures get 1003, and the rest get -1.
 */
package me.goldze.mvvmhabit.http.exception;

import android.text.TextUtils;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.HttpException;

public class RxExceptionEngine {
    public static final int UNAUTHORIZED = 401;
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    public static final int REQUEST_TIMEOUT = 408;
    public static final int INTERNAL_SERVER_ERROR = 500;
    public static final int BAD_GATEWAY = 502;
    public static final int SERVICE_UNAVAILABLE = 503;
    public static final int GATEWAY_TIMEOUT = 504;
    /**
     * A server code that, like 401, is reported as an expired login.
     */
    public static final int ERR_CODE_PAY_TOKEN_INVALID = 198004;



    public static RxHttpException  handleException(Throwable e) {
        //该方法一定要返回一个异常给外层，这里给出一个默认的错误信息，
        //错误的具体含义，最终还是会交给外层自己判断的
        RxHttpException exception;
        if (e instanceof SSLHandshakeException) {
            exception = new RxHttpException(e,-1);
            exception.setMessage("证书异常");
        }
        else if (e instanceof HttpException) {
            //HTTP错误
            HttpException httpException = (HttpException) e;
            // The HTTP status stays as the exception code even when the message is replaced by a
            // generic one.
            exception = new RxHttpException(e, httpException.code());
            switch (httpException.code()) {
                case UNAUTHORIZED:
                    exception.setMessage("登陆状态失效");
                    break;
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                case GATEWAY_TIMEOUT:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                    exception.setMessage("服务器连接异常");
                    break;
                default:
                    // For any other status, e.g. 400 with body " bad request ", the trimmed body
                    // "bad request" becomes the message and the method returns at once; an empty
                    // body or a read failure falls through to the generic connection-error
                    // message.
                    try {
                        ResponseBody body = httpException.response().errorBody();
                        String errorMessage = body.string();
                        if (!TextUtils.isEmpty(errorMessage)) {
                            exception.setMessage(errorMessage.trim());
                            return exception;
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    exception.setMessage("服务器连接异常");
                    break;
            }
            return exception;
        } else if (e instanceof ServerException) {
            //服务器返回的错误
            ServerException resultException = (ServerException) e;
            //屏蔽状态码msg渲染
            String message = resultException.getMessage();
            int code = resultException.getCode();
            // A 401 or 198004 replaces whatever text the server sent with the expired-login
            // message; other codes keep the server text unless it is empty, which becomes a
            // generic server error.
            if (code == UNAUTHORIZED || code == ERR_CODE_PAY_TOKEN_INVALID) {
                message = "登陆状态失效";
            }
            if (TextUtils.isEmpty(message)) {
                message = "服务器异常";
            }
            exception = new RxHttpException(resultException, resultException.getCode());
            exception.setMessage(message);
        } else if (e instanceof  JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            exception = new RxHttpException(e, -1);
            exception.setMessage("JSON 解析异常");
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException
                || e instanceof SocketTimeoutException) { // 当前网络不可用
            // Code 1003 covers a refused connection, an unknown host and a socket timeout, all
            // shown as a server error.
            exception = new RxHttpException(e, 1003);
            exception.setMessage("服务器异常");
        } else {
            //如果以上几种情况都不是，那么我们就不知道是什么错误了
            exception = new RxHttpException(e, -1);
            // The original throwable's own message is passed through unchanged.
            exception.setMessage(e.getMessage());
        }
        return exception;
    }

}
