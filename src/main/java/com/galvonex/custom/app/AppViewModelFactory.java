package com.galvonex.custom.app;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

/**
 * The app's view model factory: one per process, making each view model through its
 * (Application) constructor.
 */
public class AppViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    private static volatile AppViewModelFactory instance;

    private AppViewModelFactory(Application application) {
        super(application);
    }

    public static AppViewModelFactory getInstance(Application application) {
        if (instance == null) {
            synchronized (AppViewModelFactory.class) {
                if (instance == null) {
                    instance = new AppViewModelFactory(application);
                }
            }
        }
        return instance;
    }
}
