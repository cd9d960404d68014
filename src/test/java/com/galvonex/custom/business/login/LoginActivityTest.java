/*
 * Covers the login screen's checks on the device, a login refused by the server and a successful
 * login. The submit helper fills the phone and password and taps the button. Bad input is caught
 * on the screen with a toast before any request. A wrong password leaves no token and opens
 * nothing. Success stores the server's token, opens the main tabs and closes the login screen.
 */
package com.galvonex.custom.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.galvonex.custom.AppTestSupport;
import com.galvonex.custom.common.AppData;
import com.galvonex.custom.common.http.Api;
import com.galvonex.custom.ui.MainTabActivity;
import com.galvonex.custom.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestSupport {

    /**
     * The helper only types and taps; callers decide whether to wait for a server answer.
     */
    private static void submit(LoginActivity login, String phone, String password) {
        login.binding.account.setText(phone);
        login.binding.pwd.setText(password);
        login.binding.loginBut.performClick();
    }

    @Test
    public void logsInKeepingTokenAndOpensMainTabs() throws Exception {
        signUp("13900000002", "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // Checked on the screen: nothing is sent.
        submit(login, "1390000000", "abc123");
        // The phone has ten digits, one short of the eleven required, so the screen refuses it at
        // once.
        assertEquals("请输入正确的11位手机号码", ShadowToast.getTextOfLatestToast());
        // The five-character password is below the 6 to 8 character range the screen checks.
        submit(login, "13900000002", "abc12");
        assertEquals("密码长度必须为6-8位", ShadowToast.getTextOfLatestToast());

        // A wrong password shows the server's message and stays on the screen.
        submit(login, "13900000002", "abc999");
        waitFor("the server's answer", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login must start no activity and must leave the stored token empty.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals("", AppData.instance().getAccessToken());

        submit(login, "13900000002", "abc123");
        waitFor("the main tabs", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainTabActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Login finishes itself so that going back from the main tabs does not return to it.
        assertEquals(true, login.isFinishing());
        // The kept token is the one the server issued: it is accepted for the member.
        assertEquals(UserUtils.getLoginVo().getAccessToken(), AppData.instance().getAccessToken());
        // A blocking call to the info endpoint with the stored token returns this member, which
        // shows that the token is accepted.
        assertEquals("13900000002", Api.apiService().getInfo().blockingFirst().data.getPhone());
        assertEquals("13900000002", UserUtils.getLoginVo().getPhone());
        assertEquals(true, UserUtils.getLoginVo().getLogin());
    }
}
