/*
 * Toolbar view model for ModifyInfoFragment; the fragment sets its title text.
 */
package com.galvonex.custom.business.mine;

import android.app.Application;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public class ModifyInfoViewModel extends ToolbarViewModel {
    public ModifyInfoViewModel(Application application) {
        super(application);
    }
}
