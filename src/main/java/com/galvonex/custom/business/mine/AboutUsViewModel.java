/*
 * Backs the about screen with only the toolbar base behavior; the fragment sets its title through
 * it.
 */
package com.galvonex.custom.business.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public class AboutUsViewModel extends ToolbarViewModel {

    public AboutUsViewModel(@NonNull Application application) {
        super(application);
    }
}
