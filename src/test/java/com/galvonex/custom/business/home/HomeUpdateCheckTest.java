/*
 * Sets the version the test server reports, opens Home and looks for the update dialog, identified
 * as a shown dialog with an update button. A higher version shows its notes numbered line by line.
 * Notes already numbered keep their own numbers. The app's own version shows nothing.
 */
package com.galvonex.custom.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.TextView;

import com.galvonex.custom.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The update check Home runs on opening (getByAppNameAndPlatform against the app's versionCode 1). */
public class HomeUpdateCheckTest extends CatalogueTestSupport {

    private static Dialog shownUpdateDialog() {
        // All shown dialogs are scanned, not only the latest, so a dialog shown after it does not
        // hide it; null means none is showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btnUpdate) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialog() throws Exception {
        // The doubled backslash puts a literal \n in the notes sent; the dialog shows them as two
        // lines numbered "1. " and "2. ".
        server.setVersion(2, "发现新版本", "修复已知问题\\n优化下单体验", null, 0);
        openHome();
        waitFor("the update dialog", () -> shownUpdateDialog() != null);
        Dialog dialog = shownUpdateDialog();
        assertEquals("新版本 2", ((TextView) dialog.findViewById(R.id.tvVersion)).getText().toString());
        assertEquals("1. 修复已知问题\n2. 优化下单体验", ((TextView) dialog.findViewById(R.id.tvUpdateContent)).getText().toString());
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void numberedNotesOnSeveralLinesAreNotNumberedAgain() throws Exception {
        server.setVersion(2, "发现新版本", "1. 修复已知问题\\n2. 优化下单体验", null, 0);
        openHome();
        waitFor("the update dialog", () -> shownUpdateDialog() != null);
        assertEquals("1. 修复已知问题\n2. 优化下单体验", ((TextView) shownUpdateDialog().findViewById(R.id.tvUpdateContent)).getText().toString());
    }

    @Test
    public void theSameVersionShowsNothing() throws Exception {
        openHome();
        // An absence cannot be waited for, so settle lets the check finish before asserting that
        // no dialog is shown.
        settle();
        assertNull(shownUpdateDialog());
    }
}
