/*
 * Sends registration requests for RegisterActivity: sendVerificationCode asks the server for an
 * SMS code, and register submits the new account. Both build a call on Api.apiService(), run it
 * through RxUtils.schedulersTransformer, attach a loading consumer with doOnSubscribe and register
 * the subscription through addSubscribe from ToolbarViewModel. Result and error handling live in
 * the Register callback classes, each given this view model. register encrypts the password with
 * AESUtil.encryptToBase64, as LoginActivity does, and passes only the encrypted form along with
 * the other three fields.
 */
package com.galvonex.custom.business.login;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.galvonex.custom.common.http.AESUtil;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

import app.callbacks.login.RegisterErrorCallback;
import app.callbacks.login.RegisterLoadingConsumer;
import app.callbacks.login.RegisterResultConsumer;
import app.callbacks.login.RegisterShowDialogConsumer;
import app.callbacks.login.RegisterSmsResultConsumer;
import app.callbacks.login.RegisterViewModelErrorCallback;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * @Description RegisterViewModel
 */
public class RegisterViewModel extends ToolbarViewModel {

    /**
     * Observable send-SMS flag; this class never sets it.
     */
    public ObservableField<Boolean> sendSmsFiled = new ObservableField<>();

    /**
     * ViewModel 构造函数
     *
     * @param application Application
     */
    public RegisterViewModel(@NonNull Application application) {
        super(application);
    }

    public void sendVerificationCode(String phone) {
        // RegisterActivity already rejects phones that are not 11 characters before calling, so
        // this empty check only matters for other callers.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码！");
            return;
        }

        addSubscribe(Api.apiService()
                .getSmsCode(phone)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new RegisterShowDialogConsumer(RegisterViewModel.this))
                .subscribe(new RegisterSmsResultConsumer(RegisterViewModel.this), new DefaultErrorConsumer(new RegisterViewModelErrorCallback(RegisterViewModel.this))));
    }

    // 注册请求方法
    public void register(String invitationCode,
                         String smsCode,
                         String pwd,
                         String phone) {

        //加密密码
        String encryptedPassword = AESUtil.encryptToBase64(pwd);
        // 调用API进行注册
        addSubscribe(Api.apiService().register(
                invitationCode,
                smsCode,
                encryptedPassword,
                phone
        )
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new RegisterLoadingConsumer(RegisterViewModel.this))
                .subscribe(new RegisterResultConsumer(RegisterViewModel.this), new DefaultErrorConsumer(new RegisterErrorCallback(RegisterViewModel.this)))
        );
    }


}
