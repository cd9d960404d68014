/*
 * Lets a logged-in user change their password. initData fills and locks the phone field from the
 * stored login record, or shows a toast and finishes when there is none. onClick sends the two eye
 * icons to visibility toggles and the confirm button to changePassword. changePassword validates
 * the trimmed inputs locally, AES-encrypts both passwords to Base64, and sends them through the
 * API, with loading, result and error handled by callback objects that receive this fragment. Each
 * request's Disposable goes into a lazily created CompositeDisposable that onDestroyView clears.
 */
package com.galvonex.custom.business.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.galvonex.custom.R;
import com.galvonex.custom.common.base.BasicFragment;
import com.galvonex.custom.common.http.AESUtil;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.custom.ui.base.viewmodel.ToolbarViewModel;
import com.galvonex.custom.utils.UserUtils;

import app.text.StringUtils2;
import app.callbacks.login.EditPwdErrorCallback;
import app.callbacks.login.EditPwdLoadingConsumer;
import app.callbacks.login.EditPwdResultConsumer;
import app.databinding.ChangePasswordBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 修改密码
 */
public class EditPwdFragment extends BasicFragment<ChangePasswordBinding, ToolbarViewModel> {

    private static final String TAG = "EditPwdActivity";
    /**
     * Stays null until the first request is sent, which is why both addDisposable and
     * onDestroyView check for null.
     */
    private CompositeDisposable disposableManager;
    private String phoneNumber;
    /**
     * Each flag records the current state of its field and is flipped before being applied, so
     * with both starting false the first tap on an eye icon shows the text.
     */
    private boolean isOldPwdVisible = false;
    private boolean isNewPwdVisible = false;

    /**
     * clear() in onDestroyView disposes the held requests but keeps the container usable, so a
     * request added later is still tracked.
     */
    private void addDisposable(Disposable disposable) {
        if (disposableManager == null) {
            disposableManager = new CompositeDisposable();
        }
        disposableManager.add(disposable);
    }

    private void changePassword() {
        // 原密码
        String oldPwd = StringUtils2.trimmedText(binding.etOldPwd);
        // 新密码
        String newPwd = StringUtils2.trimmedText(binding.etNewPwd);
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.showShort("请输入原密码");
            return;
        }
        // Length is checked on the trimmed plain text, e.g. "12345" (5 characters) is rejected and
        // "123456" passes.
        if (TextUtils.isEmpty(newPwd) || newPwd.length()<6) {
            ToastUtils.showShort("新密码至少6位");
            return;
        }
        // Compared as plain text, before encryption replaces both values, so this check does not
        // depend on how the cipher behaves.
        if (oldPwd.equals(newPwd)) {
            ToastUtils.showShort("新密码不能与原密码相同");
            return;
        }

        // Encryption happens only after every check has passed, so the length and equality rules
        // above always apply to what the user typed.
        newPwd = AESUtil.encryptToBase64(newPwd);
        oldPwd = AESUtil.encryptToBase64(oldPwd);
        // The old password is passed first and the new one second; the loading consumer runs on
        // subscribe, before the request result arrives.
        Disposable disposable = Api.apiService().changePassword(oldPwd, newPwd)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new EditPwdLoadingConsumer(this))
                .subscribe(new EditPwdResultConsumer(this), new DefaultErrorConsumer(new EditPwdErrorCallback(this)));
        // Keeping the Disposable lets onDestroyView cancel a request still in flight, so its
        // callbacks do not reach a view that is gone.
        addDisposable(disposable);
    }

    // 切换新密码可见性
    private void toggleNewPasswordVisibility(EditText etNewPwd, ImageView ivNewPwdEye) {
        // The flag is flipped first, so the branch below applies the new state: visible text with
        // an open-eye icon, or masked text with a closed-eye icon.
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

    // 切换旧密码可见性
    private void toggleOldPasswordVisibility(EditText etOldPwd, ImageView ivOldPwdEye) {
        // Uses its own flag, so the old-password field toggles independently of the new-password
        // field.
        isOldPwdVisible = !isOldPwdVisible;

        if (isOldPwdVisible) {
            // 显示密码
            etOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivOldPwdEye.setImageResource(R.mipmap.ic_eye_open); // 显示的图标
        } else {
            // 隐藏密码
            etOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivOldPwdEye.setImageResource(R.mipmap.ic_eye_closed); // 隐藏的图标
        }

        // 光标保持在最后
        etOldPwd.setSelection(etOldPwd.getText().length());
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        super.initData();
        // When the login record is missing or has an empty phone, the screen is closed right away
        // and the phone field stays empty.
        viewModel.setTitleText("修改密码");
        // 获取手机号
        LoginVo loginVo = UserUtils.getLoginVo();
        if (loginVo != null && !TextUtils.isEmpty(loginVo.getPhone())) {
            phoneNumber = loginVo.getPhone();
            binding.etPhone.setText(phoneNumber);
            binding.etPhone.setEnabled(false); // 不能编辑手机号
        } else {
            ToastUtils.showShort("未获取到用户信息，请重新登录");
            // Nothing else runs after this in initData, so no code here reads phoneNumber while it
            // is unset.
            viewModel.finish();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    /**
     * Pending requests are cleared before the base class tears down the view, so their callbacks
     * cannot touch destroyed bindings.
     */
    @Override
    public void onDestroyView() {
        if (disposableManager != null) {
            disposableManager.clear();
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // Any id other than the three listed is ignored.
        int id = view.getId();
        if (id == R.id.iv_old_pwd_eye) {// 原密码眼睛
            toggleOldPasswordVisibility(binding.etOldPwd, binding.ivOldPwdEye);
        } else if (id == R.id.iv_new_pwd_eye) {// 新密码眼睛
            toggleNewPasswordVisibility(binding.etNewPwd, binding.ivNewPwdEye);
        } else if (id == R.id.btn_confirm) {
            changePassword();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_edit_pwd;
    }

    @Override
    public int initVariableId() {
        return 16;
    }
}
