package banner.holder;

/**
 * Define the factory of building ViewHolder.
 */
public interface ViewHolderFactory<VH extends HolderBinder> {

    /**
     * Call this method to create a ViewHolder.
     *
     * @return a ViewHolder
     */
    VH createViewHolder();
}
