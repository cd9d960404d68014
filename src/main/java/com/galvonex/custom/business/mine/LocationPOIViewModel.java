/*
 * Supplies the toolbar view model for LocationPOIFragment and only passes the Application to
 * ToolbarViewModel.
 */
package com.galvonex.custom.business.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

/**
 * 定位POI选择ViewModel
 */
public class LocationPOIViewModel extends ToolbarViewModel {

    public LocationPOIViewModel(@NonNull Application application) {
        super(application);
    }
}
