package app.mine.listener;

import com.galvonex.custom.business.mine.MineFragment;

import e.p.a.b.b.h_2;
import e.p.a.b.f.c_2;

/**
 * 我的：下拉刷新用户信息
 */
public final class MineRefreshListener implements c_2 {
    public final MineFragment mineFragment;

    public MineRefreshListener(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    /**
     * The layout argument is ignored. Every pull asks the fragment to reload user info with true.
     */
    @Override
    public final void onRefresh(h_2 refreshLayout) {
        mineFragment.getUserInfo(true);
    }
}
