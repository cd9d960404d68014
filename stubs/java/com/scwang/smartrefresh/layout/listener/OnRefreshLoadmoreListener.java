// Stand-in for SmartRefreshLayout 1.0.x's com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener (not served).
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
