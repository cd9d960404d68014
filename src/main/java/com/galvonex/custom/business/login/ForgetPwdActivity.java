/*
 * Resets a forgotten password by phone number and SMS code. onClick clears the phone field,
 * toggles visibility of the new and confirm fields, requests a code, or submits the reset. A code
 * request checks for an 11-character phone, calls the API and, on success, starts a 60-second
 * CountDownTimer that disables the get-code view and shows the remaining seconds until onFinish
 * restores it. Submitting checks all four trimmed inputs in a fixed order, encrypts only the new
 * password, and sends phone, code and password. The timer and both CompositeDisposables are
 * released in onDestroy.
 */
package com.galvonex.custom.business.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.galvonex.custom.R;
import com.galvonex.custom.common.base.BasicActivity;
import com.galvonex.custom.common.http.AESUtil;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import com.jakewharton.rxbinding2.widget.RxTextView;

import app.text.StringUtils2;
import app.callbacks.login.ForgetPwdErrorCallback;
import app.callbacks.login.ForgetPwdResultConsumer;
import app.callbacks.login.ForgetPwdSendingConsumer;
import app.callbacks.login.ForgetPwdResettingConsumer;
import app.callbacks.login.ForgetPwdClearPhoneConsumer;
import app.callbacks.login.ForgetPwdResetErrorCallback;
import app.databinding.ForgetPwdBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BasicActivity<ForgetPwdBinding, ForgetPwdViewModel> {

    private static final String TAG = "ForgetPwdActivity";
    private CompositeDisposable compositeDisposable;
    /**
     * Built in initData; the success path of getVerificationCode calls start() on it, so initData
     * must run before any code request can succeed.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created lazily when the first request is sent; onDestroy disposes rather than clears it, so
     * it cannot be reused after that.
     */
    private CompositeDisposable disposableManager;
    private boolean isNewPwdVisible = false;
    private boolean isConfirmPwdVisible = false;

    private void addDisposable(Disposable disposable) {
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    private void getVerificationCode() {
        String phone = StringUtils2.trimmedText(binding.etPhone);

        // Only the length is checked: a 10- or 12-character entry is rejected, while any 11
        // characters pass.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }

        Disposable disposable = Api.apiService().getSmsCode(phone)
                .compose(RxUtils.schedulersTransformer()) // 线程调度
                .doOnSubscribe(new ForgetPwdSendingConsumer(this))
                .subscribe(responseData -> {
                    // The dialog is dismissed before branching, so it closes on both the success
                    // and the failure branch.
                    dismissDialog();
                    // Either a code of 200 or the success method is enough to count the request as
                    // sent.
                    if (responseData.code == 200 || responseData.isSuceess()) {
                        ToastUtils.showShort("验证码已发送");
                        // The countdown starts only on success, so a failed request leaves the
                        // get-code view enabled for another try.
                        countDownTimer.start(); // 开始倒计时
                    } else {
                        ToastUtils.showLong(responseData.msg);
                    }
                }, new DefaultErrorConsumer(new ForgetPwdErrorCallback(this)));
        addDisposable(disposable);
    }

    private void resetPassword() {
        String phone = StringUtils2.trimmedText(binding.etPhone);
        String code = StringUtils2.trimmedText(binding.etCode);
        String newPwd = StringUtils2.trimmedText(binding.etNewPwd);
        String confirmPwd = StringUtils2.trimmedText(binding.etConfirmNewPwd);

        // Checks run in order and stop at the first failure, e.g. a valid phone with an empty code
        // shows the code prompt without the passwords being checked.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (phone.length() != 11) {
            ToastUtils.showShort("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(newPwd) || newPwd.length() < 6) {
            ToastUtils.showShort("新密码至少6位");
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.showShort("请确认新密码");
            return;
        }
        // Both values are trimmed before comparison, so entries that differ only in leading or
        // trailing spaces count as equal.
        if (!newPwd.equals(confirmPwd)) {
            ToastUtils.showShort("两次输入的密码不一致");
            return;
        }

        // Only the new password is encrypted; phone and code are sent as trimmed plain text.
        newPwd = AESUtil.encryptToBase64(newPwd);
        Disposable disposable = Api.apiService()
                .forgetPassword(phone, code, newPwd)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new ForgetPwdResettingConsumer(this))
                .subscribe(new ForgetPwdResultConsumer(this), new DefaultErrorConsumer(new ForgetPwdResetErrorCallback(this)));
        addDisposable(disposable);
    }

    /**
     * Uses its own flag, so the confirm field toggles independently of the new-password field.
     */
    private void toggleConfirmPasswordVisibility(EditText etNewPwd2, ImageView ivConfirmPwdEye) {
        isConfirmPwdVisible = !isConfirmPwdVisible;

        if (isConfirmPwdVisible) {
            // 显示密码
            etNewPwd2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivConfirmPwdEye.setImageResource(R.mipmap.ic_eye_open); // 显示的图标
        } else {
            // 隐藏密码
            etNewPwd2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivConfirmPwdEye.setImageResource(R.mipmap.ic_eye_closed); // 隐藏的图标
        }

        // 光标保持在最后
        etNewPwd2.setSelection(etNewPwd2.getText().length());
    }

    private void togglePasswordVisibility(EditText etNewPwd, ImageView ivNewPwdEye) {
        // The flag is flipped first, so the branch below applies the new state and the first tap
        // shows the text.
        isNewPwdVisible = !isNewPwdVisible;

        if (isNewPwdVisible) {
            // 显示密码
            etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivNewPwdEye.setImageResource(R.mipmap.ic_eye_open); // 显示的图标
        } else {
            // 隐藏密码
            etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivNewPwdEye.setImageResource(R.mipmap.ic_eye_closed); // 隐藏的图标
        }

        // 光标保持在最后
        etNewPwd.setSelection(etNewPwd.getText().length());
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("忘记密码");
        // 初始化RxJava相关
        compositeDisposable = new CompositeDisposable();

        // 初始化倒计时
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvGetCode.setText((millisUntilFinished / 1000) + "秒");
                // Disabling on every tick keeps the view locked for the whole countdown, so
                // repeated taps cannot send another code.
                binding.tvGetCode.setEnabled(false);
                binding.tvGetCode.setBackgroundResource(R.drawable.bg_get_code_counting);
                binding.tvGetCode.setTextColor(ContextCompat.getColor(ForgetPwdActivity.this, R.color.text_code_counting));
            }

            @Override
            public void onFinish() {
                // Restores the original text, enabled state, background and color, so the view can
                // request a new code.
                binding.tvGetCode.setText("获取验证码");
                binding.tvGetCode.setEnabled(true);
                binding.tvGetCode.setBackgroundResource(R.drawable.bg_get_code_enabled);
                binding.tvGetCode.setTextColor(ContextCompat.getColor(ForgetPwdActivity.this, R.color.pay_tab_text));
            }
        };

        // 手机号输入框
        EditText etPhone = binding.etPhone;
        // 输入动态检测
        Objects.requireNonNull(etPhone, "view == null");
        // The consumer gets this activity and is called on each change of the phone text.
        RxTextView.textChanges(etPhone).subscribe(new ForgetPwdClearPhoneConsumer(this));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Any id other than the five listed is ignored.
        if (id == R.id.iv_clear_phone) {// 清空手机号按钮
            binding.etPhone.setText("");
        } else if (id == R.id.iv_new_pwd_eye) {// 新密码眼睛
            togglePasswordVisibility(binding.etNewPwd, binding.ivNewPwdEye);
        } else if (id == R.id.iv_confirm_pwd_eye) {// 确认新密码眼睛
            toggleConfirmPasswordVisibility(binding.etConfirmNewPwd, binding.ivConfirmPwdEye);
        } else if (id == R.id.tv_get_code) {// 获取验证码按钮
            getVerificationCode();
        } else if (id == R.id.btn_reset_pwd) {// 修改按钮
            resetPassword();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops further onTick and onFinish calls that would update
        // binding.tvGetCode after the activity is destroyed.
        super.onDestroy();
        // 释放资源
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        // Disposing this container cancels any code or reset request still in flight, so its
        // callbacks no longer reach the destroyed activity.
        if (disposableManager != null) {
            disposableManager.dispose();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public int initVariableId() {
        return 16;
    }
}
