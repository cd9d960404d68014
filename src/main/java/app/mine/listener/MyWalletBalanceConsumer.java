/*
 * Handles the wallet balance response. After the loading dialog is hidden, a successful reply with
 * a non-null amount is written to the balance text view. Any other case falls through to a long
 * toast of the server message.
 */
package app.mine.listener;

import com.galvonex.custom.business.mine.MyWalletFragment;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

import me.goldze.mvvmhabit.http.ResponseData;
import me.goldze.mvvmhabit.utils.ToastUtils;


/**
 * 余额加载成功回调
 */
public final class MyWalletBalanceConsumer implements Consumer<ResponseData<BigDecimal>> {

    // 所属Fragment
    public final MyWalletFragment fragment;

    /**
     * 构造函数
     */
    public MyWalletBalanceConsumer(MyWalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(ResponseData<BigDecimal> responseData) {
        this.fragment.dismissDialog();
        if (responseData.isSuceess()) {
            BigDecimal balance = responseData.data;
            if (balance != null) {
                // toString keeps the scale the value arrived with, so 12.50 displays as 12.50
                // rather than 12.5.
                String strBalance = balance.toString();
                this.fragment.binding.tvBalance.setText(strBalance);
                // Returning here skips the toast below, which otherwise also covers a successful
                // reply without data.
                return;
            }
        }
        ToastUtils.showLong(responseData.msg);
    }
}
