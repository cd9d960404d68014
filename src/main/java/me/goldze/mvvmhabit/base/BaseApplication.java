/*
 * Keeps the application in a static field and registers one set of activity lifecycle callbacks on
 * it. Of those callbacks, only created and destroyed do work: they push the activity onto
 * AppManager's stack and pop it off again.
 */
package me.goldze.mvvmhabit.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The app's Application (named in the manifest). It is the global context of ToastUtils, the
 * preference helpers and AppData, and it feeds AppManager's activity stack for every activity.
 */
public class BaseApplication extends Application {
    private static Application sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        setApplication(this);
    }

    /**
     * Each call replaces the stored application and registers another callbacks object on it;
     * onCreate makes the one call shown here.
     */
    public static synchronized void setApplication(Application application) {
        sInstance = application;
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // This runs during the activity's own onCreate, so the activity created most
                // recently ends up on top.
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Stack.remove drops the first equal entry, and does nothing if the activity is
                // already gone, for example after finishAllActivity cleared the stack.
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }

    /**
     * This is null until setApplication has run.
     */
    public static Application getInstance() {
        return sInstance;
    }
}
