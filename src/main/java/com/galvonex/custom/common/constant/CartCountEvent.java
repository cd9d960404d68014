package com.galvonex.custom.common.constant;

/**
 * EventBus event carrying the cart's item count (MainTabActivity shows it on the cart badge).
 */
public class CartCountEvent {
    private final int count;

    public CartCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
