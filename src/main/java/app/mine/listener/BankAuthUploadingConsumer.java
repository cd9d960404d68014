/*
 * Consumer that ignores its input and shows the bank verification fragment's progress dialog with
 * an uploading message, which the upload-failed consumer hides.
 */
package app.mine.listener;

import com.galvonex.custom.business.mine.BankAuthFragment;

import io.reactivex.functions.Consumer;

/**
 * 上传中回调
 */
public final class BankAuthUploadingConsumer implements Consumer<Object> {

    // 所属Fragment
    public final BankAuthFragment fragment;

    /**
     * 构造函数
     */
    public BankAuthUploadingConsumer(BankAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        this.fragment.showDialog("上传中...");
    }
}
