/*
 * Changes the member's nickname and avatar through the edit screen opened from the Mine tab's
 * header image. Permissions are not granted beforehand, so the avatar tap first raises a
 * permission request that the test answers by hand. The picked picture is then uploaded and the
 * form saved. Finally the server record and the resumed Mine tab are checked.
 */
package com.galvonex.custom.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class ModifyInfoFragmentTest extends MineTestSupport {
    /** Modify nickname and avatar: the picked picture is compressed and uploaded, then saved with the nickname. */
    @Test
    public void changesNicknameAndAvatar() throws Exception {
        MineFragment mine = openMine();
        mine.binding.ivHeader.performClick();
        ModifyInfoFragment modify = opened(main);
        FragmentActivity screen = modify.requireActivity();
        assertEquals("用户5678", modify.binding.etNickname.getText().toString());

        // First time: the system asks, the user allows, and the answer comes back to the screen.
        modify.binding.ivAvatar.performClick();
        // Read before granting, so its request code and permission list can be handed back
        // unchanged.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        grantCameraAndStorage();
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so every requested
        // permission reads as allowed.
        int[] granted = new int[request.requestedPermissions.length];
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        upload(modify, picture("avatar"));

        modify.binding.etNickname.setText("小王");
        modify.binding.btnSubmit.performClick();
        waitFor("the save", screen::isFinishing);
        JsonObject member = server.member(PHONE);
        assertEquals("小王", member.get("nickName").getAsString());
        // The avatar is stored as a URL under the server's files path, so the server holds the
        // uploaded copy, not the local file path.
        assertTrue(member.get("headImg").getAsString().startsWith(server.baseUrl() + "files/"));

        backToMain();
        waitFor("the new nickname", () -> "小王".equals(mine.binding.tvNickname.getText().toString()));
        // The avatar only counts as shown once the image view holds a drawable.
        waitFor("the new avatar", () -> mine.binding.ivHeader.getDrawable() != null);
        screenshot(main, "mine-modified");
    }
}
