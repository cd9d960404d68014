/*
 * Checks what happens when the server refuses a stored token. After a normal login the server is
 * reset, and the main tabs are started from the splash screen. The test waits for DialogActivity
 * to be started, checks that the access token was cleared and taps the dialog's out button. That
 * button must lead to LoginActivity and finish the dialog.
 */
package com.galvonex.custom.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvonex.custom.AppTestSupport;
import com.galvonex.custom.R;
import com.galvonex.custom.business.login.LoginActivity;
import com.galvonex.custom.common.AppData;
import com.galvonex.custom.ui.MainTabActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

public class DialogActivityTest extends AppTestSupport {

    @Test
    public void refusedTokenTakesTheUserBackToLogin() throws Exception {
        signUp("13900000007", "abc123");
        logIn("13900000007", "abc123").finish();
        // The server forgets every session (and account): the stored token is refused with HTTP 401.
        server.reset();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        advance(Duration.ofSeconds(4));
        Robolectric.buildActivity(MainTabActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it to build the dialog.
        waitFor("the session-expired dialog", () -> app.peekNextStartedActivity() != null
                && DialogActivity.class.getName().equals(app.peekNextStartedActivity().getComponent().getClassName()));
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, app.getNextStartedActivity()).setup().get();
        // By the time the dialog has been started, the stored access token has been cleared to an
        // empty string.
        assertEquals("", AppData.instance().getAccessToken());

        dialog.findViewById(R.id.tv_dialog_out).performClick();
        Intent next = app.getNextStartedActivity();
        // Further DialogActivity intents are skipped until another screen's intent comes up, and
        // that screen must be LoginActivity.
        while (DialogActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = app.getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, dialog.isFinishing());
    }
}
