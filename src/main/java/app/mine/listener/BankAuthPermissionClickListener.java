/*
 * Click handler that asks the bank verification fragment to request its permissions; all
 * permission checks and results are left to that fragment.
 */
package app.mine.listener;

import android.view.View;

import com.galvonex.custom.business.mine.BankAuthFragment;

/**
 * 权限请求按钮点击监听器
 */
public final class BankAuthPermissionClickListener implements View.OnClickListener {

    // 所属Fragment
    public final BankAuthFragment fragment;

    /**
     * 构造函数
     */
    public BankAuthPermissionClickListener(BankAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.requestPermissions();
    }
}
