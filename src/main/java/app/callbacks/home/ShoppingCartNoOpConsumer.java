package app.callbacks.home;

import com.galvonex.custom.business.home.ShoppingCartFragment;

import io.reactivex.functions.Consumer;

/**
 * Stateless consumer that accepts any emitted value and does nothing visible with it.
 */
public final class ShoppingCartNoOpConsumer implements Consumer {
    public static final ShoppingCartNoOpConsumer INSTANCE = new ShoppingCartNoOpConsumer();

    @Override
    public final void accept(Object value) {
        // Only reads the fragment's static field; the value is not used.
        int defaultValue = ShoppingCartFragment.DEFAULT_VALUE;
    }
}
