/*
 * Checks the Mine tab's profile and service rows against the test server. The nickname and
 * verification status come from the member record. They are reloaded both by pull-to-refresh and
 * when the main screen resumes. The service row's confirmation dialog starts the dialer with the
 * number it shows.
 */
package com.galvonex.custom.business.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MineFragmentTest extends MineTestSupport {
    /** Profile: what getInfo holds, loaded on resume and on pull to refresh. */
    @Test
    public void showsTheProfileOnResumeAndOnRefresh() throws Exception {
        MineFragment mine = openMine();
        // A new member's default nickname ends in the last four digits of PHONE, 13912345678
        // giving 5678.
        assertEquals("用户5678", mine.binding.tvNickname.getText().toString());
        assertEquals("未认证", mine.binding.stuts.getText().toString());

        // Status 1 reads as verified after a pull-to-refresh; status 2 below reads as rejected
        // after a plain resume.
        server.setAuthStatus(PHONE, 1, 0);
        mine.binding.smartRefreshLayout.autoRefresh();
        waitFor("the refreshed status", () -> "已认证".equals(mine.binding.stuts.getText().toString()));

        server.setAuthStatus(PHONE, 2, 0);
        backToMain();
        waitFor("the status on resume", () -> "审核驳回".equals(mine.binding.stuts.getText().toString()));
        screenshot(main, "mine");
    }

    /** Service phone: the dialog shows the number and 拨打 opens the dialer with it. */
    @Test
    public void dialsTheServicePhone() throws Exception {
        MineFragment mine = openMine();
        mine.binding.layoutService.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否拨打客服电话：\n13000000000", shadowOf(dialog).getMessage().toString());
        // The positive button's dial intent is awaited before it is read, since it may not be
        // started by the time the click returns.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the dialer", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13000000000", dial.getDataString());
    }
}
