/*
 * Registers a new member through the login screen's register link, covering the agreement page,
 * the SMS code countdown and the invitation code. The agreement link opens a web view that must
 * load the URL passed in its intent. Requesting a code starts a countdown that disables the button
 * until the advanced clock runs it out. The invitation code of an existing member becomes the new
 * member's recommender. The new account must then log in.
 */
package com.galvonex.custom.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvonex.custom.AppTestSupport;
import com.galvonex.custom.common.base.BasicWebViewActivity;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTestSupport {

    @Test
    public void registersWithSmsCodeAndInvitationCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.register.performClick();
        // The register screen is built from the intent the login screen recorded.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        // The agreement link opens the web view screen, which loads the agreement.
        register.binding.tvUserAgreement.performClick();
        Intent web = shadowOf(register).getNextStartedActivity();
        assertEquals(BasicWebViewActivity.class.getName(), web.getComponent().getClassName());
        BasicWebViewActivity page = Robolectric.buildActivity(BasicWebViewActivity.class, web).setup().get();
        // The web view must load exactly the URL that the register screen put in the intent's
        // "url" extra.
        assertEquals(web.getStringExtra("url"), shadowOf(page.binding.webView).getLastLoadedUrl());

        // The SMS code: the countdown runs while the server issues the code.
        register.binding.etPhone.setText("13900000003");
        register.binding.tvGetCode.performClick();
        waitFor("the SMS code", () -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        // While counting down, the button is disabled and its text ends with the seconds unit 秒.
        assertFalse(register.binding.tvGetCode.isEnabled());
        assertTrue(register.binding.tvGetCode.getText().toString().endsWith("秒"));
        // Advancing the clock 61 seconds runs the countdown out; then the original label returns
        // and the button works again.
        advance(Duration.ofSeconds(61));
        assertEquals("获取验证码", register.binding.tvGetCode.getText().toString());
        assertTrue(register.binding.tvGetCode.isEnabled());

        // The code the test server issued for this phone is read back from it, so the code always
        // matches.
        register.binding.etCode.setText(server.smsCode("13900000003"));
        register.binding.etPwd.setText("abc123");
        register.binding.etConfirmPwd.setText("abc123");
        // The invitation code is taken from the seeded member 13800000000, who becomes the
        // recommender.
        register.binding.etInviteCode.setText(server.member("13800000000").get("invitationCode").getAsString());
        // The agreement box is ticked before submitting, since registration is expected to need
        // it.
        register.binding.ckAgree.setChecked(true);
        register.binding.btnRegister.performClick();
        waitFor("registration", register::isFinishing);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());

        JsonObject member = server.member("13900000003");
        // The server links the new member to the inviter by the inviter's member id.
        assertEquals(server.member("13800000000").get("id"), member.get("recommendMemberId"));
        // The new account logs in with its password.
        logIn("13900000003", "abc123");
    }
}
