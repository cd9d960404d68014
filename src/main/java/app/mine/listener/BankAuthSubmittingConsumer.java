/*
 * Consumer that ignores its input and shows the bank verification fragment's progress dialog with
 * a submitting message; the submit consumer dismisses it once the response arrives.
 */
package app.mine.listener;

import com.galvonex.custom.business.mine.BankAuthFragment;

import io.reactivex.functions.Consumer;

/**
 * 正在提交银行认证信息回调
 */
public final class BankAuthSubmittingConsumer implements Consumer<Object> {

    // 所属Fragment
    public final BankAuthFragment fragment;

    /**
     * 构造函数
     */
    public BankAuthSubmittingConsumer(BankAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        this.fragment.showDialog("提交中...");
    }
}
