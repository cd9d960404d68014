/*
 * Consumer identical in effect to MyWalletLoadingConsumer: it ignores its input and shows the
 * wallet fragment's progress dialog with the same loading text.
 */
package app.mine.listener;

import com.galvonex.custom.business.mine.MyWalletFragment;

import io.reactivex.functions.Consumer;

/**
 * 加载中回调
 */
public final class MyWalletLoadingIndicatorConsumer implements Consumer<Object> {

    // 所属Fragment
    public final MyWalletFragment fragment;

    /**
     * 构造函数
     */
    public MyWalletLoadingIndicatorConsumer(MyWalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        this.fragment.showDialog("加载中");
    }
}
