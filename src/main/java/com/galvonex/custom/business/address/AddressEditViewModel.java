/*
 * Adds nothing to ToolbarViewModel; the edit fragment sets its title text through it.
 */
package com.galvonex.custom.business.address;

import android.app.Application;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public class AddressEditViewModel extends ToolbarViewModel {
    public AddressEditViewModel(Application application) {
        super(application);
    }
}
