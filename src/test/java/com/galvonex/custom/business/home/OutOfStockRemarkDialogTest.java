/*
 * Tests the shortage-note dialog of a merchant group in the cart. Notes already saved are listed,
 * new ones are added with a photo, removed and submitted, and reopening shows what the server
 * holds. Helpers open the dialog from the first group's button, lay it out so its record rows
 * exist, add a note, and feed a picked photo back through the main activity. Every change to the
 * list is followed by a fresh layout, because rows are read through their view holders.
 */
package com.galvonex.custom.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.R;
import com.galvonex.custom.ui.MainTabActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.databinding.StockRecordItemBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OutOfStockRemarkDialogTest extends CartJobSupport {

    private OutOfStockRemarkDialog open(MainTabActivity main, ShoppingCartFragment cart) {
        group(cart, 0).btnStockOut.performClick();
        // The wait checks both the dialog's type and that it is showing, since another dialog
        // could be the latest one before it.
        waitFor("the shortage-note dialog", () -> ShadowDialog.getLatestDialog() instanceof OutOfStockRemarkDialog
                && ShadowDialog.getLatestDialog().isShowing());
        OutOfStockRemarkDialog dialog = (OutOfStockRemarkDialog) ShadowDialog.getLatestDialog();
        layout(dialog);
        return dialog;
    }

    private static void layout(OutOfStockRemarkDialog dialog) {
        // Idling the main looper first runs any work the dialog has posted, before its window is
        // measured.
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getWindow().getDecorView();
        // A fixed 680 by 1200 window gives the record list room to lay out its rows; without a
        // layout, no view holder exists to be found.
        root.measure(View.MeasureSpec.makeMeasureSpec(680, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 680, 1200);
    }

    private static StockRecordItemBinding record(OutOfStockRemarkDialog dialog, int position) {
        return row((RecyclerView) dialog.findViewById(R.id.rvStockOutRecords), position);
    }

    private static void add(OutOfStockRemarkDialog dialog, String desc) {
        ((EditText) dialog.findViewById(R.id.etStockOutDesc)).setText(desc);
        dialog.findViewById(R.id.ivAddRecord).performClick();
        // The new record changes the list, so it is laid out again before its rows are read.
        layout(dialog);
    }

    /** A photo picked for the note: the picker's result goes back through the cart fragment to the dialog, which uploads it. */
    private void pickPhoto(MainTabActivity main, OutOfStockRemarkDialog dialog) throws Exception {
        dialog.findViewById(R.id.flImageContainer).performClick();
        // The picker is started for a result from the main activity; a dialog receives no activity
        // results of its own.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        // A real 60 by 40 red PNG is written to the cache, so the upload has a readable image
        // file.
        File photo = new File(main.getCacheDir(), "shelf.png");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // The paths go back in the "result" list extra as RESULT_OK, answering the request the
        // picker was started with.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        waitFor("the photo to upload", () -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Notes of a merchant group: read from the stand-in, added with a photo, removed, edited and all removed again. */
    @Test
    public void notesAreReadAddedWithPhotosRemovedAndEdited() throws Exception {
        newMember();
        addToCart(101, 1);
        // A note for merchant 1 is saved through the API before login, so the dialog opens with
        // one record.
        call("POST", "stockShortageNote/addBatchOrUpdate", json("[{\"merchantId\":\"1\",\"shortageDesc\":\"管子缺 2 根\",\"imageUrl\":\"\"}]"));
        MainTabActivity main = logIn(PHONE, PASSWORD);
        ShoppingCartFragment cart = openCartTab(main);

        OutOfStockRemarkDialog dialog = open(main, cart);
        assertEquals("备注：管子缺 2 根", record(dialog, 0).tvRecordRemark.getText().toString());
        pickPhoto(main, dialog);
        add(dialog, "接头缺 5 个");
        // The new note goes to the top and pushes the saved one to row 1, which is then removed,
        // leaving one record.
        assertEquals("备注：接头缺 5 个", record(dialog, 0).tvRecordRemark.getText().toString());
        record(dialog, 1).ivDelete.performClick();
        layout(dialog);
        assertEquals(1, ((RecyclerView) dialog.findViewById(R.id.rvStockOutRecords)).getAdapter().getItemCount());
        dialog.findViewById(R.id.btnSubmit).performClick();
        waitFor("the notes to be saved", () -> "补货备注提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray notes = server.records(PHONE, "shortageNotes");
        // Only the kept note is saved, with its merchant, its text and the uploaded photo's URL
        // under the server's files path.
        assertEquals(1, notes.size());
        JsonObject note = notes.get(0).getAsJsonObject();
        assertEquals(1, note.get("merchantId").getAsLong());
        assertEquals("接头缺 5 个", note.get("shortageDesc").getAsString());
        assertTrue(note.get("imageUrl").getAsString().startsWith(server.baseUrl() + "files/"));

        // Edit: the dialog reopens with the saved note, which is replaced by another.
        dialog = open(main, cart);
        assertEquals("备注：接头缺 5 个", record(dialog, 0).tvRecordRemark.getText().toString());
        record(dialog, 0).ivDelete.performClick();
        add(dialog, "接头缺 3 个");
        dialog.findViewById(R.id.btnSubmit).performClick();
        // Exactly one note must remain, with the new text: a submit replaces the merchant's notes
        // instead of adding to them.
        waitFor("the edited note", () -> server.records(PHONE, "shortageNotes").size() == 1 && "接头缺 3 个".equals(
                server.records(PHONE, "shortageNotes").get(0).getAsJsonObject().get("shortageDesc").getAsString()));

        dialog = open(main, cart);
        record(dialog, 0).ivDelete.performClick();
        // Submitting with no records removes the saved notes.
        dialog.findViewById(R.id.btnSubmit).performClick();
        waitFor("the notes to be removed", () -> server.records(PHONE, "shortageNotes").size() == 0);
    }
}
