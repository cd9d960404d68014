/*
 * Shared consumer that turns a successful cart-count reply into a CartCountEvent on the default
 * EventBus, so any subscriber can update its badge.
 */
package app.callbacks.home;

import com.galvonex.custom.common.constant.CartCountEvent;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.http.ResponseData;

import org.greenrobot.eventbus.EventBus;

public final  class CartCountUpdateConsumer implements Consumer<ResponseData<Integer>> {
    public static final CartCountUpdateConsumer INSTANCE = new CartCountUpdateConsumer();
    
    @Override
    public void accept(ResponseData<Integer> response) throws Exception {
        // Failed replies post nothing, so subscribers keep whatever count they last received.
        if (response.isSuceess()) {
            EventBus.getDefault().post(new CartCountEvent(response.data));
        }
    }
}
