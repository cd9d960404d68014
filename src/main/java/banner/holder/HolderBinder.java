package banner.holder;

import android.view.View;

/**
 * Define the ViewHolder for using your own item layout.
 */
public interface HolderBinder<T> {
    /**
     * Set a layout to be inflated.
     *
     * @return Returns the layout resource id
     */
    int getLayoutId();

    /**
     * Binds the data to the item view.
     *
     * @param itemView It needs to be bound.
     */
    void bindView(View itemView, T data, int position, int pageSize);
}
