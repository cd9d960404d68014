/*
 * Sends feedback from the Mine tab with text and three pictures and checks what the server stores.
 * Text under ten characters is refused with a toast before anything is sent. Two pictures are
 * picked together into the first slot, and a third is added through the third slot. The stored
 * record must hold the full text and three uploaded file URLs joined by commas.
 */
package com.galvonex.custom.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FeedBackFragmentTest extends MineTestSupport {
    /** Feedback: a text under 10 characters is refused; then three pictures and the text are stored. */
    @Test
    public void sendsTextWithThreeImages() throws Exception {
        MineFragment mine = openMine();
        // Camera and storage are granted first so the picture slots open the picker instead of
        // asking for permission.
        grantCameraAndStorage();
        mine.binding.layoutFeedBack.performClick();
        FeedBackFragment feedback = opened(main);
        FragmentActivity screen = feedback.requireActivity();
        // The three characters "太慢了" fall under the ten-character minimum.
        feedback.binding.etRemark.setText("太慢了");
        feedback.binding.btnUpload.performClick();
        assertEquals("请输入至少10字内容", ShadowToast.getTextOfLatestToast());

        feedback.binding.flPayImg1.performClick();
        // Picking two pictures at once fills the first two slots; the second image becoming
        // visible confirms this.
        pick(feedback, picture("one"), picture("two"));
        waitFor("two pictures", () -> feedback.binding.ivPayImg2.getVisibility() == View.VISIBLE);
        feedback.binding.flPayImg3.performClick();
        // The third slot is uploaded separately, so its image is visible as soon as upload
        // returns.
        upload(feedback, picture("three"));
        assertEquals(View.VISIBLE, feedback.binding.ivPayImg3.getVisibility());
        feedback.binding.etRemark.setText("下单后配送太慢了，希望能够改进一下");
        feedback.binding.btnUpload.performClick();
        // The screen closes only after the server accepts the feedback.
        waitFor("the screen to close", screen::isFinishing);

        JsonArray stored = server.records(PHONE, "feedbacks");
        assertEquals(1, stored.size());
        JsonObject sent = stored.get(0).getAsJsonObject();
        assertEquals("下单后配送太慢了，希望能够改进一下", sent.get("content").getAsString());
        // The img field is one comma-separated string of URLs, so it is split before counting.
        String[] images = sent.get("img").getAsString().split(",");
        assertEquals(3, images.length);
        for (String image : images) {
            // Each picture must have been uploaded to the test server's files path, not sent as a
            // local path.
            assertTrue(image, image.startsWith(server.baseUrl() + "files/"));
        }
    }
}
