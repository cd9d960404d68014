/*
 * View model for the main screen that adds nothing to ToolbarViewModel and only passes the
 * Application on to it.
 */
package com.galvonex.custom.ui;

import android.app.Application;

import androidx.annotation.NonNull;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public class MainViewModel extends ToolbarViewModel {

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

}
