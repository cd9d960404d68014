/*
 * Callback receiving the clicked item view model and its entity.
 */
package com.galvonex.custom.ui.base.viewmodel;

public interface OnItemViewClick<T> {
    void onItemViewClick(BaseListItemViewModel<T> baseListItemViewModel, T entity);
}
