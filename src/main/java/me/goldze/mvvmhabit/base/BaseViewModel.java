/*
 * Holds an optional model and creates its event set and subscription container lazily. Each
 * request method packs its arguments and sets them on one single-delivery event, using setValue on
 * the main thread and postValue from any other thread. Lifecycle events from the host are
 * dispatched to empty hooks that subclasses override. When the view model is cleared, the
 * collected subscriptions are disposed.
 */
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * View model of a BaseActivity/BaseFragment. Dialog, navigation and finish requests go to the
 * host view through the one-shot LiveData events of getUC(), which the host observes. The host
 * registers the view model on its lifecycle, so onCreate ... onDestroy follow the host's.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleEventObserver {
    /**
     * These are the keys of the params map sent by the startActivity and startContainerActivity
     * requests; the hosts read the values back with the same keys.
     */
    public static final String CLASS = "CLASS";
    public static final String CANONICAL_NAME = "CANONICAL_NAME";
    public static final String BUNDLE = "BUNDLE";

    /**
     * This is null when the one-argument constructor is used.
     */
    protected M model;
    private UIChangeLiveData uc;
    private CompositeDisposable compositeDisposable;

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    /**
     * Keeps the subscription until the view model is cleared.
     */
    protected void addSubscribe(Disposable disposable) {
        // The container is made on the first subscription, so it stays null for a view model that
        // never subscribes, and onCleared checks for that.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * The host calls this while registering its observers, so the host and the request methods
     * share the same lazily made instance.
     */
    public UIChangeLiveData getUC() {
        if (uc == null) {
            uc = new UIChangeLiveData();
        }
        return uc;
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        send(getUC().showDialogEvent, title);
    }

    public void dismissDialog() {
        send(getUC().dismissDialogEvent, null);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(CLASS, clz);
        // A null bundle is allowed; the host then starts the activity without extras.
        params.put(BUNDLE, bundle);
        send(getUC().startActivityEvent, params);
    }

    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(CANONICAL_NAME, canonicalName);
        params.put(BUNDLE, bundle);
        send(getUC().startContainerActivityEvent, params);
    }

    /**
     * Finishes the host activity (a fragment's host is its activity).
     */
    public void finish() {
        send(getUC().finishEvent, null);
    }

    /**
     * LiveData accepts setValue only on the main thread. postValue hands the value to the main
     * thread, where it is set through setValue, so the pending flag is raised there too. Posts
     * made before that hand-off runs collapse into one: posting titles A and then B quickly
     * delivers only B.
     */
    private static <T> void send(MutableLiveData<T> event, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }

    /**
     * The host adds this view model as an observer of its own lifecycle, so these events follow
     * the host's. ON_ANY falls to the default branch.
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                onCreate();
                break;
            case ON_START:
                onStart();
                break;
            case ON_RESUME:
                onResume();
                break;
            case ON_PAUSE:
                onPause();
                break;
            case ON_STOP:
                onStop();
                break;
            case ON_DESTROY:
                onDestroy();
                break;
            default:
                break;
        }
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every subscription held and leaves the container usable.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * The requests a view model sends its host view.
     */
    public static final class UIChangeLiveData {
        /**
         * There is one event per kind of request; the Void events always carry null.
         */
        public final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Map<String, Object>> startContainerActivityEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    }

    /**
     * Delivers each value once: a host observing again (e.g. after being recreated) does not get
     * the last request replayed.
     */
    public static class SingleLiveEvent<T> extends MutableLiveData<T> {
        /**
         * The flag is raised by setValue and lowered by the first wrapped observer that receives
         * the value.
         */
        private final AtomicBoolean pending = new AtomicBoolean(false);

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
            super.observe(owner, new Observer<T>() {
                @Override
                public void onChanged(T value) {
                    // The compare-and-set lets one delivery through per value set. When a
                    // recreated host observes again, LiveData hands it the latest value, but the
                    // flag is already false, so that value is skipped.
                    if (pending.compareAndSet(true, false)) {
                        observer.onChanged(value);
                    }
                }
            });
        }

        @Override
        public void setValue(T value) {
            // The flag must be raised before super.setValue, because super dispatches right away
            // to active observers, and they check the flag.
            pending.set(true);
            super.setValue(value);
        }
    }
}
