/*
 * Consumer for the reply to a restock note submission. It closes the fragment's loading dialog,
 * then toasts success or the server's message.
 */
package app.callbacks.home;

import com.galvonex.custom.business.home.ShoppingCartFragment;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.utils.ToastUtils;

public final class RecommendNoteSubmitConsumer implements Consumer<ResponseData<Object>> {
    public final ShoppingCartFragment fragment;

    public RecommendNoteSubmitConsumer(ShoppingCartFragment fragment) {
        super();
        this.fragment = fragment;
    }



    @Override
    public void accept(ResponseData<Object> objectResponseData) throws Exception {
        // The dialog is closed before the reply is checked, so it closes on both outcomes.
        fragment.dismissDialog();
        // A failed reply shows the server's message as is.
        if(objectResponseData.isSuceess()){
            ToastUtils.showShort("补货备注提交成功");
        }else{
            ToastUtils.showShort(objectResponseData.msg);
        }
    }
}
