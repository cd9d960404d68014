/*
 * Phone-and-password login screen: onClick routes taps to login, the password eye, or the register
 * and forgot-password screens. login trims both fields, checks them in validateInput, encrypts the
 * password with AESUtil and sends it through Api.apiService().login, keeping the subscription in
 * compositeDisposable until onDestroy disposes it. A successful response stores the phone for
 * prefill, persists the returned LoginVo and token, opens MainTabActivity and finishes; a failed
 * one shows the server message. onCreate applies the full-screen window settings before calling
 * super.onCreate, and onResume refills the phone field each time.
 */
package com.galvonex.custom.business.login;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galvonex.custom.R;
import com.galvonex.custom.common.AppData;
import com.galvonex.custom.common.base.BasicActivity;
import com.galvonex.custom.common.http.AESUtil;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.common.http.rxjava.DefaultErrorConsumer;
import com.galvonex.custom.ui.MainTabActivity;
import com.galvonex.custom.utils.SharePreferenceHelper;
import com.galvonex.custom.utils.TokenSharesPrefUtils;
import com.galvonex.custom.utils.UserUtils;

import app.callbacks.login.LoginActivityLoadingConsumer;
import app.callbacks.login.LoginErrorCallback;
import app.databinding.LoginBinding;
import app.text.StringUtils2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

@SuppressLint("CheckResult")
public class LoginActivity extends BasicActivity<LoginBinding, LoginViewModel> {
    private static final String TAG = "LoginActivity";
    private static final int READ_CONTACTS_REQUEST_CODE = 101;
    /**
     * Starts false to match a masked field; each eye tap flips it before the input type is chosen.
     */
    private boolean isPasswordVisible = false; // 密码可见状态
    private boolean isRememberPwd = true; // 密码记住状态

    private CompositeDisposable compositeDisposable;
    /**
     * Intent extra keys that initData reads; a caller must use these names for bizType and linkUrl
     * to arrive, otherwise both stay null.
     */
    public static String BIZTYPE = "bizType";
    public static String LINKURL = "linkUrl";
    private String bizType;  //第三方带过来的业务类型
    private String linkUrl;   //第三方回调地址

    /**
     * Finishes every activity tracked by AppManager rather than only this one; the back key uses
     * it.
     */
    private void exit() {
        AppManager.getAppManager().finishAllActivity();
    }


    /**
     * 加载记住的手机号信息
     */
    private void loadRememberPhone() {
        // Runs from onResume, so a phone saved by an earlier successful login reappears whenever
        // the screen returns; an empty value leaves the field as it is.
        String phone = SharePreferenceHelper.getInstance().getRememberPhone();
        if (!TextUtils.isEmpty(phone)) {
            binding.account.setText(phone);
        }
    }
    /**
     * 保存登录信息
     *
     * @param vo LoginVo 登录返回信息
     */
    private void saveLoginInfo(LoginVo vo) {
        // Order matters: the old session is cleared first, then the logged-out flag is reset, and
        // the vo is marked logged in before UserUtils stores it, so the saved copy carries
        // isLogin=true. The access token is also written under its own preference keys.
        AppData.instance().logout();
        SharePreferenceHelper.getInstance().setLogOut(false);
        vo.setLogin(true);
        TokenSharesPrefUtils.putToken(this, "access_token_mode1", "access_token1", vo.getAccessToken());
        UserUtils.saveLogInVo(vo);
    }

    /**
     * 保存记住的手机号
     */
    private void saveRememberPhone(String phone) {
        SharePreferenceHelper.getInstance().setRememberPhone(phone);
    }

    /**
     * 设置全屏
     */
    private void setFullScreen() {
        // setFlags gets the same value as its mask, so only the fullscreen and no-limits bits
        // change and the other window flags stay as they were after the clear.
        Window window = getWindow();
        // 清除半透明状态栏/导航栏、强制非全屏及屏幕常亮标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                | WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 设置全屏相关标志
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // 请求窗口特性，去掉标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // 沉浸式全屏，Android 6.0 及以上使用浅色状态栏
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so it is only OR-ed in there; older
        // devices get the immersive flags alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(uiOptions);
    }

    private void initViewInteraction() {
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return 16;
    }

    /**
     * Creates the container on demand, so a call made before initData does not hit null.
     */
    public void addSubscribe(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消所有订阅
        if (compositeDisposable != null) {
            // Disposing stops an in-flight login callback from starting MainTabActivity or
            // touching the binding after the activity is gone.
            compositeDisposable.dispose();
        }
    }


    /**
     * 密码是否显隐
     */
    private void togglePasswordVisibility() {
        isPasswordVisible = !isPasswordVisible;
        // The text class is switched between the visible-password and password variations;
        // changing the input type can move the caret, so it is then put at the end, e.g. index 8
        // for an 8-character password.
        if (isPasswordVisible) {
            binding.pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.ivLoginEyes.setImageResource(R.mipmap.ic_eye_open);
        } else {
            binding.pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.ivLoginEyes.setImageResource(R.mipmap.ic_eye_closed);
        }
        // 确保输入框光标位置正确
        binding.pwd.setSelection(binding.pwd.getText().length());
    }

    @Override
    public void initData() {
        super.initData();
        // 页面接受的参数方法
        binding.setVariable(3, this);
        //第三方请求过来针对类型
        bizType = getIntent().getStringExtra(BIZTYPE);
        //第三方回调地址
        linkUrl = getIntent().getStringExtra(LINKURL);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.delete) {
            //一键清空用户输入的手机号
            binding.account.setText("");
        } else if (view.getId() == R.id.loginBt) {
            // 处理登录按钮点击事件
            login();
        } else if (view.getId() == R.id.ivLoginEyes) {
            // 处理眼睛图标点击事件，切换密码可见性和按钮图标
            togglePasswordVisibility();
        } else if (view.getId() == R.id.tvRegister) {
            // 处理点击注册文本的事件
            startActivity(RegisterActivity.class);
        } else if (view.getId() == R.id.tvForgetPassword) {
            // 处理点击忘记密码文本的事件
            startActivity(ForgetPwdActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 显示记住的手机号
        loadRememberPhone();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so the full-screen
        // setup runs ahead of super.onCreate.
        setFullScreen();
        super.onCreate(savedInstanceState);
    }



    // 输入验证
    private boolean validateInput(String phone, String password) {
        // The checks run in order and stop at the first failure, so only one toast is shown.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码");
            return false;
        }
        // The phone must be exactly 11 characters, match Patterns.PHONE and begin with 1:
        // "13800138000" passes, "23800138000" fails the prefix check and "1380013800" fails the
        // length check.
        if (phone.length() != 11 || !Patterns.PHONE.matcher(phone).matches() || !phone.startsWith("1")) {
            ToastUtils.showShort("请输入正确的11位手机号码");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入登录密码");
            return false;
        }
        // Accepts 6 to 8 characters inclusive: "abc12" (5) and "abcd12345" (9) are rejected, while
        // "abcd1234" (8) is accepted.
        if (password.length() < 6 || password.length() > 8) {
            ToastUtils.showShort("密码长度必须为6-8位");
            return false;
        }
        return true;
    }

    // 登录逻辑处理
    public void login() {
        String phone = StringUtils2.trimmedText(binding.account);
        String pwd = StringUtils2.trimmedText(binding.pwd);

        if (!validateInput(phone, pwd)) {
            return;
        }

        // AES 加密密码
        String aesPwd = AESUtil.encryptToBase64(pwd);
        // 请求登录
        addSubscribe(Api.apiService().login(aesPwd, phone)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new LoginActivityLoadingConsumer(this))
                .subscribe(response -> {
                    // The dialog is dismissed before the result is examined, so it closes on both
                    // the success and failure branches; network errors go instead to
                    // DefaultErrorConsumer with LoginErrorCallback.
                    dismissDialog();
                    // 处理登录接口返回结果
                    if (response.isSuceess()) {
                        ToastUtils.showLong("登录成功");

                        // The phone is saved only after a successful login, and this is the value
                        // loadRememberPhone later prefills.
                        saveRememberPhone(phone);
                        saveLoginInfo(response.data);
                        // finish takes the login screen off the stack, so back from the main tabs
                        // does not return here.
                        startActivity(MainTabActivity.class);
                        finish();
                    } else {
                        ToastUtils.showLong(response.msg);
                    }
                }, new DefaultErrorConsumer(new LoginErrorCallback(this))));
    }


    @Override
    public void onBackPressed() {
        exit();
    }

}
