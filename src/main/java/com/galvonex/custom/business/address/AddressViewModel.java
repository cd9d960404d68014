/*
 * Adds nothing to ToolbarViewModel; the address picker sets its title through it.
 */
package com.galvonex.custom.business.address;

import android.app.Application;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public class AddressViewModel  extends ToolbarViewModel {
    public AddressViewModel(Application application) {
        super(application);
    }
}
