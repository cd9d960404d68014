/*
 * Toolbar view model for the web page screen. It adds one observable string field that bound views
 * can read and update.
 */
package com.galvonex.custom.common.base.adapter;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public class BasicWebViewViewModel extends ToolbarViewModel {
    public ObservableField<String> sendUpFiledUrl = new ObservableField<>();

    public BasicWebViewViewModel(Application application) {
        super(application);
    }
}
