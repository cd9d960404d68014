/*
 * Callbacks for item clicks and long clicks; a long click returns a boolean.
 */
package com.galvonex.custom.common.base.adapter;

public interface BaseItemPresenter<T> {
    boolean onItemLongClick(T bean, int id);

    void onItemClick(T bean, int id);
}
