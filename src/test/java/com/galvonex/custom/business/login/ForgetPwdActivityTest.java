/*
 * Resets a forgotten password with an SMS code and checks that only the new password works
 * afterwards. The flow starts at the login screen's forgot-password link. It requests a code,
 * which disables the code button, and reads the issued code from the test server. After the reset,
 * the old password must be refused and the new one must log in.
 */
package com.galvonex.custom.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvonex.custom.AppTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ForgetPwdActivityTest extends AppTestSupport {

    @Test
    public void resetsPasswordWithSmsCodeAndTheNewOneLogsIn() throws Exception {
        signUp("13900000004", "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.forgotPassword.performClick();
        // The intent the login screen recorded is used to build the reset screen, as Robolectric
        // does not launch it.
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        forget.binding.etPhone.setText("13900000004");
        forget.binding.tvGetCode.performClick();
        waitFor("the SMS code", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code button stays disabled after sending, so a second request cannot be made right
        // away.
        assertFalse(forget.binding.tvGetCode.isEnabled());

        // The code is read back from the test server, so it matches whatever the server issued for
        // this phone.
        forget.binding.etCode.setText(server.smsCode("13900000004"));
        forget.binding.etNewPwd.setText("xyz789");
        forget.binding.etConfirmNewPwd.setText("xyz789");
        forget.binding.btnResetPwd.performClick();
        // The screen finishes only after the server accepts the reset, and it then starts the
        // login screen.
        waitFor("back to login", forget::isFinishing);
        Intent next = shadowOf(forget).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The old password is refused, the new one logs in.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        again.binding.account.setText("13900000004");
        again.binding.pwd.setText("abc123");
        again.binding.loginBut.performClick();
        waitFor("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        logIn("13900000004", "xyz789");
    }
}
