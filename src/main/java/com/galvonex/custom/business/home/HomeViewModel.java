/*
 * Adds nothing to ToolbarViewModel; it only passes the Application to the parent constructor.
 */
package com.galvonex.custom.business.home;

import android.app.Application;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

public class HomeViewModel extends ToolbarViewModel {
    //注意,如果这里需要使用到context,请使用AndroidViewModel,切勿持有activity的引用,防止内存泄漏

    public HomeViewModel(Application application) {
        super(application);
    }

}
