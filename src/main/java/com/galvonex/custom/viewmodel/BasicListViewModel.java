package com.galvonex.custom.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

/**
 * View model of BasicListFragment's screens: their toolbar (the rows are the fragment's).
 */
public class BasicListViewModel extends ToolbarViewModel {
    public BasicListViewModel(@NonNull Application application) {
        super(application);
    }
}
