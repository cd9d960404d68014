/*
 * Both public methods go through show. It builds the toast immediately when already on the main
 * thread, and otherwise posts that work to a handler on the main looper.
 */
package me.goldze.mvvmhabit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * Toasts on the application context, shown on the main thread whatever thread asks.
 */
public final class ToastUtils {
    /**
     * The handler is bound to the main looper, so posted runnables run on the main thread
     * whichever thread loaded the class.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showLong(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(final String message, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The toast uses the application stored by BaseApplication, so it depends on
            // setApplication having run.
            Toast.makeText(BaseApplication.getInstance(), message, duration).show();
        } else {
            // message and duration are final so that this runnable can capture them.
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseApplication.getInstance(), message, duration).show();
                }
            });
        }
    }
}
