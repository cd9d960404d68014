/*
 * Changes a member's password from the Mine tab and shows that the change logs the member out. The
 * test opens the edit screen in its container activity, which is prefilled with the member's
 * phone, and submits the old and new passwords. The app must then go back to login with the stored
 * token cleared. A fresh splash screen must route to login, and the new password must log in.
 */
package com.galvonex.custom.business.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.galvonex.custom.AppTestSupport;
import com.galvonex.custom.business.mine.MineFragment;
import com.galvonex.custom.common.AppData;
import com.galvonex.custom.ui.MainTabActivity;
import com.galvonex.custom.ui.activity.SplashActivity;

import java.time.Duration;

import me.goldze.mvvmhabit.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EditPwdFragmentTest extends AppTestSupport {

    @Test
    public void changesPasswordFromMineTabAndTheNewOneLogsIn() throws Exception {
        signUp("13900000005", "abc123");
        MainTabActivity main = logIn("13900000005", "abc123");
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("mine");
        ((ViewGroup) main.binding.pagerBottomTab.getChildAt(0)).getChildAt(3).performClick();
        mine.binding.layoutPwd.performClick();
        // The started intent is replayed by hand in a new container activity, because Robolectric
        // records activity starts without launching them.
        ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        EditPwdFragment edit = (EditPwdFragment) container.getSupportFragmentManager().getFragments().get(0);
        assertEquals("13900000005", edit.binding.etPhone.getText().toString());

        edit.binding.etOldPwd.setText("abc123");
        edit.binding.etNewPwd.setText("xyz789");
        edit.binding.btnConfirm.performClick();
        // The container only finishes after the server accepts the change, so the test polls
        // instead of asserting at once.
        waitFor("back to login", container::isFinishing);
        Intent next = shadowOf(container).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The token is gone, so the next start goes to login; there the new password logs in.
        assertEquals("", AppData.instance().getAccessToken());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen routes after a delay, so the clock is advanced four seconds before its
        // next start is read.
        advance(Duration.ofSeconds(4));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // logIn goes through the real login screen, so success here shows the server now holds the
        // new password.
        logIn("13900000005", "xyz789");
    }
}
