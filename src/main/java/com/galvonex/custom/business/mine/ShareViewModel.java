/*
 * Share-screen ViewModel that only inherits ToolbarViewModel; ShareFragment uses it to set the
 * title.
 */
package com.galvonex.custom.business.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public class ShareViewModel extends ToolbarViewModel {

    public ShareViewModel(@NonNull Application application) {
        super(application);
    }
}
