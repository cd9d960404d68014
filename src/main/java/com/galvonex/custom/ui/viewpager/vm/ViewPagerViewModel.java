package com.galvonex.custom.ui.viewpager.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Parent view model of the pager pages: a page click posts the page's text to itemClickEvent.
 */
public class ViewPagerViewModel extends BaseViewModel {
    public SingleLiveEvent<String> itemClickEvent = new SingleLiveEvent<>();

    public ViewPagerViewModel(@NonNull Application application) {
        super(application);
    }
}
