/*
 * Connects the pull-to-refresh gesture of a SmartRefresh layout to the mine fragment. Each
 * pull-down asks the fragment to reload user info.
 */
package app.mine.listener;

import com.galvonex.custom.business.mine.MineFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 我的：下拉刷新用户信息
 */
public final class MineRefreshListener implements OnRefreshListener {
    public final MineFragment mineFragment;

    public MineRefreshListener(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Every refresh passes true. The meaning of that flag lies in getUserInfo.
        mineFragment.getUserInfo(true);
    }
}
