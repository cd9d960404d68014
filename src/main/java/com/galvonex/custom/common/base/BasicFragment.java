package com.galvonex.custom.common.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galvonex.custom.utils.permissionutil.PermissionHelper;
import com.galvonex.custom.utils.permissionutil.PermissionInterface;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * The app's fragments: the view model is bound as variable 16 (BR.viewModel) unless
 * initVariableId says otherwise, and the fragment itself as variable 3 (BR.clickListener), so
 * the layout's clicks reach onClick.
 */
public abstract class BasicFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM>
        implements View.OnClickListener {

    @Override
    protected void initViewDataBinding() {
        super.initViewDataBinding();
        // BR.clickListener
        binding.setVariable(3, this);
    }

    @Override
    public int initVariableId() {
        // BR.viewModel
        return 16;
    }

    /**
     * A screen asking through PermissionInterface gets the answer in requestPermissionsSuccess or
     * requestPermissionsFail.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (this instanceof PermissionInterface) {
            new PermissionHelper((PermissionInterface) this).requestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
