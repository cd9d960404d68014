/*
 * Checks the invite screen. It shows the member's invitation code and draws a QR code that decodes
 * back to the registration link carrying that code. Its share button opens a chooser wrapping a
 * send intent with the code, the link and an attached stream.
 */
package com.galvonex.custom.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;

public class ShareFragmentTest extends MineTestSupport {
    /** Share: the invitation code and its QR code (read back with zxing), then the share action. */
    @Test
    public void sharesTheInvitationCode() throws Exception {
        MineFragment mine = openMine();
        String invitation = server.member(PHONE).get("invitationCode").getAsString();
        mine.binding.layoutInvite.performClick();
        ShareFragment share = opened(main);
        assertEquals(invitation, share.binding.tvInviteCode.getText().toString());
        // Decoding the drawn bitmap checks the QR code's content, not merely that an image is
        // present.
        assertEquals("https://app.example/regist?invite=" + invitation, read(share));

        share.binding.btnShare.performClick();
        // The share button starts a chooser; the send intent itself travels inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(share.requireActivity()).getNextStartedActivity();
        assertNotNull("the share chooser", chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("邀请码：" + invitation + "\nhttps://app.example/regist?invite=" + invitation,
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Copies the image view's bitmap into ARGB pixels, converts them to luminance for zxing and
     * decodes a QR code; decode throws when no code is found, which fails the test.
     */
    private static String read(ShareFragment share) throws Exception {
        Bitmap qr = ((BitmapDrawable) share.binding.ivQrcode.getDrawable()).getBitmap();
        // One int per pixel, row after row, with a stride equal to the width.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
