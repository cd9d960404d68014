/*
 * Checks the About Us screen's version text and its update check, then the download and install of
 * a newer package. With no newer version the check only reports that the app is current. After
 * publishing version 2 on the test server, it fakes the package manager so the downloaded archive
 * carries the same signature as the installed app. The installer must then start for the full 64
 * KiB file. When the archive's signature is swapped, the download is refused, the file is deleted
 * and no installer starts. The offer helper tells the update dialog apart from the other alert
 * dialogs.
 */
package com.galvonex.custom.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galvonex.custom.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

public class AboutUsFragmentTest extends MineTestSupport {
    /** About us: the version, the check without and with a newer one, the download checked before the installer. */
    @Test
    public void checksDownloadsAndInstallsTheUpdate() throws Exception {
        // openMine and opened come from the support class; main is the MainTabActivity it keeps.
        MineFragment mine = openMine();
        mine.binding.layoutAboutUs.performClick();
        AboutUsFragment about = opened(main);
        FragmentActivity screen = about.requireActivity();
        // The version label is prefixed with "Version " before the app's version name.
        assertEquals("Version 1.0.0", about.binding.tvVersion.getText().toString());
        about.binding.layoutCheckUpdate.performClick();
        waitFor("the answer", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // The device reads the downloaded package as this app, signed with the installed app's key.
        File apk = new File(screen.getExternalFilesDir(null), "update_user.apk");
        ShadowPackageManager packages = shadowOf(screen.getPackageManager());
        Signature key = new Signature("3082010a0282010100");
        // The installed package and the archive are given the same one-signature array, so their
        // signatures compare equal.
        packages.getInternalMutablePackageInfo(screen.getPackageName()).signatures = new Signature[]{key};
        PackageInfo archive = new PackageInfo();
        archive.packageName = screen.getPackageName();
        archive.signatures = new Signature[]{key};
        packages.setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        // A 64 KiB file of zero bytes is published as the download for version 2.
        server.setVersion(2, "发现新版本", "修复已知问题", server.putFile("app-release.apk", new byte[64 * 1024]), 0);

        about.binding.layoutCheckUpdate.performClick();
        // No earlier dialog is passed, so any alert dialog with an update button counts.
        AlertDialog offer = offer(null);
        assertEquals("新版本 2", ((TextView) offer.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("1. 修复已知问题", ((TextView) offer.findViewById(R.id.tv_content)).getText().toString());
        offer.findViewById(R.id.btn_update).performClick();
        // The installer is started only after the download finishes and passes its checks, so the
        // test polls for it.
        waitFor("the installer", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The whole 64 × 1024 = 65,536 bytes must be on disk before the installer is offered.
        assertEquals(64 * 1024, apk.length());

        // A package signed with another key is refused and deleted.
        archive.signatures = new Signature[]{new Signature("0badc0de")};
        // Clearing toasts keeps the wait below from matching a toast left over from the first
        // check.
        ShadowToast.reset();
        about.binding.layoutCheckUpdate.performClick();
        // Passing the earlier offer makes the helper wait for a newly shown update dialog, not the
        // one already seen.
        offer(offer).findViewById(R.id.btn_update).performClick();
        waitFor("the refusal", () -> "安装包校验失败".equals(ShadowToast.getTextOfLatestToast()));
        // A package that fails the check is removed from disk, and nothing is started.
        assertFalse(apk.exists());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    /** The update dialog shown after the one before (the loading and progress dialogs are alert dialogs too). */
    private static AlertDialog offer(AlertDialog before) {
        // Loading and progress dialogs are alert dialogs as well, so only one holding the
        // btn_update view is taken as the offer.
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != before
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_update) != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
