/*
 * Simulates the forgot-password requests without any network call. Each method starts a one-second
 * RxJava timer, runs it through RxUtils.schedulersTransformer and reacts in an anonymous Observer.
 * The timer emits one value and then completes, so onNext runs once and shows the success toast,
 * while onError only shows a failure toast. The two methods share no state and can be called in
 * any order.
 */
package com.galvonex.custom.business.login;

import android.app.Application;

import androidx.annotation.NonNull;

import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * @Description ForgetPwdViewModel
 */
public class ForgetPwdViewModel  extends ToolbarViewModel {


    public ForgetPwdViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The phone number is not sent anywhere; it only appears in the success toast, e.g.
     * "13800138000" gives "验证码已发送至13800138000".
     */
    public void sendVerificationCode(String phone) {
        // 模拟逻辑
        Observable.timer(1, TimeUnit.SECONDS)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                        ToastUtils.showShort("验证码已发送至" + phone);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("验证码发送失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * phone, newPwd and code are not read, so the outcome depends only on the timer firing.
     */
    public void resetPassword(String phone,String newPwd,String code) {
        // 模拟重置密码逻辑
        Observable.timer(1, TimeUnit.SECONDS)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        ToastUtils.showShort("密码重置成功");
                        // The screen closes only on success; on error it stays open so the user
                        // can try again.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("密码重置失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
