/*
 * Registration screen: onClick routes taps to clearing the phone, two separate password-visibility
 * toggles, the SMS code button and the register button. The code button checks the phone, starts a
 * 60-second countdown that disables it and asks RegisterViewModel to send the code. register
 * checks every field locally and hands them to RegisterViewModel.register. initData builds the
 * countdown and the RxBinding streams for phone changes and throttled agreement clicks, and
 * onDestroy cancels the timer and disposes compositeDisposable.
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

import app.callbacks.login.RegisterAgreementClickConsumer;
import app.callbacks.login.RegisterClearPhoneConsumer;
import app.databinding.RegisterBinding;
import com.jakewharton.rxbinding2.widget.RxTextView;
import app.text.StringUtils2;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.ToastUtils;

@SuppressLint("CheckResult")
public class RegisterActivity extends BasicActivity<RegisterBinding, RegisterViewModel> {
private static final String TAG ="RegisterActivity";
    /**
     * Each visibility flag belongs to one toggle method, so the password and confirm fields switch
     * independently.
     */
    private boolean isPwdVisible = false; // 密码可见状态
    private boolean isConfirmPwdVisible = false; // 确认密码可见状态
    private CompositeDisposable compositeDisposable;
    private CountDownTimer countDownTimer; // 用于管理计时器的变量


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public int initVariableId() {
        return 16;
    }

    /**
     * 密码是否显隐
     *
     * @param editText 密码输入框
     * @param imageView 眼睛图标
     */
    private void togglePasswordVisibility(EditText editText, ImageView imageView) {
        // The flag is tied to this method, not to the EditText passed in, so it tracks whichever
        // field this method is used for; afterwards the caret goes after the last character.
        isPwdVisible = !isPwdVisible;
        if (isPwdVisible) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            imageView.setImageResource(R.mipmap.ic_eye_open);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            imageView.setImageResource(R.mipmap.ic_eye_closed);
        }
        // 光标置于输入框最后
        editText.setSelection(editText.getText().length());
    }

    /**
     * 确认密码是否显隐
     *
     * @param editText 密码输入框
     * @param imageView 眼睛图标
     */
    private void toggleConfirmPasswordVisibility(EditText editText, ImageView imageView) {
        isConfirmPwdVisible = !isConfirmPwdVisible;
        if (isConfirmPwdVisible) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            imageView.setImageResource(R.mipmap.ic_eye_open);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            imageView.setImageResource(R.mipmap.ic_eye_closed);
        }
        // 光标置于输入框最后
        editText.setSelection(editText.getText().length());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer keeps calling onTick by itself, so it is cancelled here to stop it writing to
        // the binding after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // 使用TitleBar
        viewModel.setTitleText("用户注册");// 标题

        compositeDisposable = new CompositeDisposable();

        // Runs 60 000 ms in total with a tick every 1 000 ms; the seconds shown use integer
        // division, e.g. 42 600 ms left shows "42秒".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvGetCode.setText(millisUntilFinished / 1000 + "秒");
                // Disabling the button during the countdown stops a second tap from restarting the
                // timer or sending another code; onFinish enables it again.
                binding.tvGetCode.setEnabled(false);
                // 倒计时中的背景
                binding.tvGetCode.setBackgroundResource(R.drawable.bg_get_code_counting);
                // 倒计时中的字体颜色
                binding.tvGetCode.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.text_code_counting));
            }

            @Override
            public void onFinish() {
                binding.tvGetCode.setText("获取验证码");
                binding.tvGetCode.setEnabled(true);
                // 恢复可点击时的背景
                binding.tvGetCode.setBackgroundResource(R.drawable.bg_get_code_enabled);
                // 恢复可点击时的字体颜色
                binding.tvGetCode.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.pay_tab_text));
            }
        };

        EditText etPhone = binding.etPhone;
        // Throws NullPointerException with "view == null" if the phone field is absent, before any
        // stream is set up. RxTextView.textChanges emits the current text as soon as it is
        // subscribed, so RegisterClearPhoneConsumer also sees the initial value.
        Objects.requireNonNull(etPhone, "view == null");

        // 手机号输入框事件流
        RxTextView.textChanges(etPhone)
                .subscribe(new RegisterClearPhoneConsumer(RegisterActivity.this));

        // 触发用户协议点击事件流 (after the binding has set its click listener, which this one replaces)
        binding.executePendingBindings();
        // throttleFirst passes the first click and drops the rest for one second: clicks at 0, 300
        // and 1 200 ms reach the consumer at 0 and 1 200.
        RxView.clicks(binding.tvUserAgreement)
                .throttleFirst(1000, TimeUnit.MILLISECONDS) // 设置1000毫秒的时间间隔，防止短时间内重复触发
                .subscribe(new RegisterAgreementClickConsumer(RegisterActivity.this));

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_clear_phone) {
            //一键清空用户输入的手机号
            binding.etPhone.setText("");
        } else if (view.getId() == R.id.iv_pwd_eye) {
            //触发密码输入框的可见性切换
            // 处理眼睛图标点击事件，切换密码可见性和按钮图标
            togglePasswordVisibility(binding.etPwd, binding.ivPwdEye);
        } else if (view.getId() == R.id.iv_confirm_pwd_eye) {
            //触发密码输入框的可见性切换
            // 处理眼睛图标点击事件，切换密码可见性和按钮图标
            toggleConfirmPasswordVisibility(binding.etConfirmPwd, binding.ivConfirmPwdEye);
        } else if (view.getId() == R.id.tv_get_code) {
            // 处理获取验证码点击事件
            getVerificationCode();
        } else if (view.getId() == R.id.btn_register) {
            // 处理点击注册按钮的事件
            register();
        }
    }



    // 获取验证码逻辑
    private void getVerificationCode() {
        // Only emptiness and length are checked, e.g. "1380013800" (10 characters) is rejected.
        // The countdown starts before the request is sent and does not wait for its result.
        String phone = StringUtils2.trimmedText(binding.etPhone);
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }

        // 开始计时
        countDownTimer.start();

        // 触发获取验证码的请求
        viewModel.sendVerificationCode(phone);
    }

    // 注册逻辑
    private void register() {
        // All inputs are trimmed. The checks below stop at the first failure: phone exactly 11
        // characters, password at least 6 characters with no upper limit, confirmation equal, code
        // not empty, agreement ticked.
        String phone = StringUtils2.trimmedText(binding.etPhone);
        String password = StringUtils2.trimmedText(binding.etPwd);
        // Trimmed like the password, so "abc123 " and "abc123" count as matching in the equality
        // check.
        String confirmPassword = StringUtils2.trimmedText(binding.etConfirmPwd);
        String smsCode = StringUtils2.trimmedText(binding.etCode);
        // The invitation code is never checked and may be passed on empty; register takes
        // invitationCode, smsCode, password and phone in that order.
        String invitationCode = StringUtils2.trimmedText(binding.etInviteCode);

        // 验证手机号
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }

        // 新密码验证
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            ToastUtils.showShort("请输入至少6位密码");
            return;
        }

        // 确认密码验证
        if (!password.equals(confirmPassword)) {
            ToastUtils.showShort("两次密码输入不一致");
            return;
        }
        
        // 验证码验证
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }

        // 用户协议验证
        if (!binding.ckAgree.isChecked()) {
            ToastUtils.showShort("请阅读并同意用户协议");
            return;
        }

        // 触发注册的网络请求
        viewModel.register(
                invitationCode,
                smsCode,
                password,
                phone
        );
    }

}
