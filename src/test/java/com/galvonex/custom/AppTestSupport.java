package com.galvonex.custom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.galvonex.custom.business.login.LoginActivity;
import com.galvonex.custom.common.AppData;
import com.galvonex.custom.common.http.AESUtil;
import com.galvonex.custom.stub.server.StubServer;
import com.galvonex.custom.ui.MainTabActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.HasUpstreamObservableSource;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Runs each test against the backend stand-in on the port the app's setting names, reset to its seed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestSupport {
    /** The app's requests on their way (see waitFor). */
    private static final Set<Object> REQUESTS = ConcurrentHashMap.newKeySet();

    static {
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) ->
                observable.getClass().getName().startsWith("retrofit2.adapter.rxjava2.Call")
                        || observable instanceof ObservableSubscribeOn && overCall(observable) ? new TrackedRequest<>(observer) : observer);
    }

    /**
     * Whether the chain runs down to Retrofit's observable. Its subscribeOn is tracked too: that is subscribed on the
     * caller's thread, while the call itself is subscribed later on the io thread.
     */
    private static boolean overCall(ObservableSource<?> source) {
        while (source instanceof HasUpstreamObservableSource) {
            source = ((HasUpstreamObservableSource<?>) source).source();
        }
        return source.getClass().getName().startsWith("retrofit2.adapter.rxjava2");
    }

    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(8089);
        server.reset();
        // The token is cached in a static field, which outlives one test in Robolectric's sandbox.
        AppData.instance().logout();
        // So is the default EventBus, which still holds the earlier tests' screens (never destroyed): a new one keeps
        // them from answering this test's events (their cart loads would toast over this test's toasts).
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        REQUESTS.clear();
    }

    /** Registers an account on the stand-in as the register screen sends it (SMS code, AES password). */
    protected void signUp(String phone, String password) throws Exception {
        OkHttpClient client = new OkHttpClient();
        post(client, "/api/member/getSmsCode", new FormBody.Builder().add("phone", phone).build());
        post(client, "/api/member/register", new FormBody.Builder().add("invitationCode", "")
                .add("code", server.smsCode(phone)).add("password", AESUtil.encryptToBase64(password))
                .add("phone", phone).build());
    }

    private void post(OkHttpClient client, String path, FormBody body) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(server.baseUrl() + path.substring(1))
                .post(body).build()).execute()) {
            if (!response.body().string().contains("\"code\":0")) {
                throw new AssertionError(path + " refused");
            }
        }
    }

    /** Logs in on the login screen and returns the main tab screen it opens. */
    protected MainTabActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.account.setText(phone);
        login.binding.pwd.setText(password);
        login.binding.loginBut.performClick();
        waitFor("the main tabs to open", () -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainTabActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    @After
    public void stopServer() {
        settle(); // no reply is left to land in the next test
        server.stop();
    }

    /**
     * Runs the main looper (and what the network threads post to it) until the condition holds with the app's
     * requests all back and what their replies posted run, so that no late reply changes the screen afterwards.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (REQUESTS.isEmpty() && shadowOf(Looper.getMainLooper()).isIdle() && condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + " (latest toast: " + ShadowToast.getTextOfLatestToast() + ")");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a shown dialog other than the one given that holds the view, and returns it. */
    protected static Dialog dialogWith(int viewId, Dialog other) {
        Dialog[] found = new Dialog[1];
        waitFor("a dialog", () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog != other && dialog.isShowing() && dialog.findViewById(viewId) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Sets every wheel of the latest dialog's picker to the index, then taps the button with the text (确认 or 取消). */
    protected static void pickAndTap(int index, String button) {
        View view = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        setWheels(view, index);
        ArrayList<View> buttons = new ArrayList<>();
        view.findViewsWithText(buttons, button, View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
    }

    private static void setWheels(View view, int index) {
        if (view instanceof NumberPicker) {
            ((NumberPicker) view).setValue(index);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setWheels(((ViewGroup) view).getChildAt(i), index);
            }
        }
    }

    /** Runs the main looper until the app's requests have all come back and what their replies posted has run. */
    protected static void settle() {
        waitFor("the app's requests", () -> true);
    }

    /**
     * One of the app's requests (Retrofit's call observable, or the subscribeOn above it) from its subscription until
     * it has handed on its reply or error (to observeOn, which has then queued it on the main looper), or is disposed.
     */
    private static final class TrackedRequest<T> implements Observer<T>, Disposable {
        private final Observer<T> downstream;
        private Disposable upstream;

        TrackedRequest(Observer<T> downstream) {
            this.downstream = downstream;
            REQUESTS.add(this);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            upstream = disposable;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            downstream.onError(error);
            REQUESTS.remove(this);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
            REQUESTS.remove(this);
        }

        @Override
        public void dispose() {
            REQUESTS.remove(this);
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }

    /** Lets the app's clock run on, for countdowns and delayed posts. */
    protected static void advance(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
