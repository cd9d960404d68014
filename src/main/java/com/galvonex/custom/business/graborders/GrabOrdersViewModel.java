/*
 * A view model with no state or behaviour of its own; its constructor only passes the Application
 * to BaseViewModel.
 */
package com.galvonex.custom.business.graborders;

import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class GrabOrdersViewModel extends BaseViewModel {

    public GrabOrdersViewModel(Application application) {
        super(application);
    }
}
