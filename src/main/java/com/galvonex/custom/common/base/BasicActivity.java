package com.galvonex.custom.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * The app's activities: the view model is bound as variable 16 (BR.viewModel) unless
 * initVariableId says otherwise, and the activity itself as variable 3 (BR.clickListener), so
 * the layout's clicks reach onClick.
 */
public abstract class BasicActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM>
        implements View.OnClickListener {

    @Override
    protected void initViewDataBinding(Bundle savedInstanceState) {
        super.initViewDataBinding(savedInstanceState);
        // BR.clickListener
        binding.setVariable(3, this);
    }

    @Override
    public int initVariableId() {
        // BR.viewModel
        return 16;
    }
}
