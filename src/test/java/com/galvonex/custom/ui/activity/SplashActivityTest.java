/*
 * Checks where the splash screen leads. With no token it starts LoginActivity, and with a stored
 * token it starts MainTabActivity; each case builds the splash screen, idles the main looper and
 * reads the intent it started.
 */
package com.galvonex.custom.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galvonex.custom.business.login.LoginActivity;
import com.galvonex.custom.common.AppData;
import com.galvonex.custom.ui.MainTabActivity;
import com.galvonex.custom.utils.TokenSharesPrefUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void forgetToken() {
        // The token is cached in a static field, which outlives one test in Robolectric's sandbox.
        AppData.instance().logout();
    }

    private String nextScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling the main looper for four seconds runs the splash's delayed navigation, so that an
        // intent has been started when it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void withoutTokenGoesToLogin() {
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void withStoredTokenGoesToMainTabs() {
        // The token is stored before the splash is built, since the splash decides where to go
        // from what is stored.
        TokenSharesPrefUtils.putToken(RuntimeEnvironment.getApplication(), "access_token_mode1", "access_token1", "t1");
        assertEquals(MainTabActivity.class.getName(), nextScreen());
    }
}
