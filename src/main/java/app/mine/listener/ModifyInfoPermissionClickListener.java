/*
 * Click handler that asks the personal info editing fragment to request its permissions; all
 * permission checks and results are left to that fragment.
 */
package app.mine.listener;

import android.view.View;

import com.galvonex.custom.business.mine.ModifyInfoFragment;

/**
 * 权限请求按钮点击回调
 */
public final class ModifyInfoPermissionClickListener implements View.OnClickListener {

    // 所属Fragment
    public final ModifyInfoFragment fragment;

    /**
     * 构造函数
     */
    public ModifyInfoPermissionClickListener(ModifyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.requestPermissions();
    }
}
