/*
 * Requests a login SMS code. smsSend rejects an empty phone with a toast; otherwise it calls
 * Api.apiService().getSmsCode on the RxUtils schedulers and registers the subscription through
 * addSubscribe from BaseViewModel. Loading, result and error handling are handed to the
 * LoginViewModel callback objects, each given this view model.
 */
package com.galvonex.custom.business.login;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;

import app.callbacks.login.LoginSmsResultConsumer;
import app.callbacks.login.LoginViewModelErrorCallback;
import app.callbacks.login.LoginViewModelLoadingConsumer;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 登录ViewModel
 */
public class LoginViewModel extends BaseViewModel {
    /**
     * Observable send-SMS flag; nothing in this class writes it.
     */
    public ObservableField<Boolean> sendSmsFiled = new ObservableField<>();


    public LoginViewModel(@NonNull Application application) {
        super(application);

    }


    public void smsSend(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码！");
            return;
        }

        addSubscribe(Api.apiService()
                .getSmsCode(phone)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new LoginViewModelLoadingConsumer(LoginViewModel.this))
                .subscribe(new LoginSmsResultConsumer(LoginViewModel.this), new DefaultErrorConsumer(new LoginViewModelErrorCallback(LoginViewModel.this))));
    }

}
