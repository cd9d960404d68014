/*
 * Binds each page of a ViewPager from a ViewPagerItemViewModel through the binding-collection
 * library's adapter, overriding page removal and binding so that extra per-page setup can follow
 * the superclass's calls.
 */
package com.galvonex.custom.ui.viewpager.adapter;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.ui.viewpager.vm.ViewPagerItemViewModel;

import app.databinding.ViewPagerItemBinding;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;

public class ViewPagerBindingAdapter extends BindingViewPagerAdapter<ViewPagerItemViewModel> {
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, ViewPagerItemViewModel item) {
        // The superclass call sets the item on the binding's variable; any extra setup must come
        // after it.
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        ViewPagerItemBinding b = (ViewPagerItemBinding) binding;
    }
}
