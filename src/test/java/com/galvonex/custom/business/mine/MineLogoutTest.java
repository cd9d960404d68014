/*
 * Logs out from the Mine tab and checks three effects. The main screen finishes and starts login
 * as a fresh task. The server refuses the old token. The stored token is emptied, so a cold start
 * through the splash screen also lands on login.
 */
package com.galvonex.custom.business.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.galvonex.custom.AppTestSupport;
import com.galvonex.custom.business.login.LoginActivity;
import com.galvonex.custom.common.AppData;
import com.galvonex.custom.ui.MainTabActivity;
import com.galvonex.custom.ui.activity.SplashActivity;

import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MineLogoutTest extends AppTestSupport {

    @Test
    public void logoutGoesToLoginAndTheNextStartToo() throws Exception {
        signUp("13900000006", "abc123");
        MainTabActivity main = logIn("13900000006", "abc123");
        // Saved before logout, because logging out empties the stored copy that the later server
        // request needs.
        String token = AppData.instance().getAccessToken();
        ((ViewGroup) main.binding.pagerBottomTab.getChildAt(0)).getChildAt(3).performClick();
        // The Mine tab is found by its fragment tag once the fourth bottom-tab item has been
        // clicked.
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("mine");
        waitFor("the member's info", () -> "13900000006".equals(mine.binding.tvPhone.getText().toString()));

        mine.binding.btnLogout.performClick();
        waitFor("back to login", main::isFinishing);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Exactly these two flags, so login replaces the whole task and back cannot return to the
        // main tabs.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());

        // The server ended the session and the app forgot the token: the next start goes to login.
        try (Response refused = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "api/member/getInfo")
                .header("Authorization", "Bearer " + token).build()).execute()) {
            assertEquals(401, refused.code());
        }
        assertEquals("", AppData.instance().getAccessToken());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the clock four seconds so the splash screen's timed navigation has already run
        // when the started intent is read.
        advance(Duration.ofSeconds(4));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
