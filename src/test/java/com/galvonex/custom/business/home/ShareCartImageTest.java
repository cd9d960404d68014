/*
 * Checks that sharing the cart turns the checked goods into a PNG image and offers it through the
 * system share chooser. The test first builds a member's cart and logs in. It shows that sharing
 * with nothing checked only warns the user. It then checks two rows and captures whatever the app
 * writes to the first Downloads row. Finally it inspects both the chooser intent and the written
 * bytes, down to the image height.
 */
package com.galvonex.custom.business.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.galvonex.custom.ui.MainTabActivity;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShareCartImageTest extends CartJobSupport {

    /** Share: the checked items are drawn into a PNG saved to Downloads, handed to the share chooser. */
    @Test
    public void checkedItemsAreSharedAsAPng() throws Exception {
        // Three cart lines are set up before login, so the cart tab opens already filled.
        newMember();
        addToCart(101, 2);
        addToCart(104, 1);
        addToCart(201, 3);
        MainTabActivity main = logIn(PHONE, PASSWORD);
        ShoppingCartFragment cart = openCartTab(main);

        // The share icon sits on the toolbar's right; with no row checked it must refuse with a
        // toast and start nothing.
        cart.binding.toolbarLayout.ivRightIcon.performClick();
        assertEquals("请先选择要分享的商品", ShadowToast.getTextOfLatestToast());

        // Both rows come from group 1, so the shared image is expected to hold exactly two goods
        // rows.
        goods(cart, 1, 0).cbGoods.performClick();
        goods(cart, 1, 1).cbGoods.performClick();
        // The stand-in resolver numbers inserted rows from 1.
        Uri saved = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The output stream is registered before the click, so the bytes the app writes to that
        // row are collected in memory for the checks below.
        shadowOf(main.getContentResolver()).registerOutputStream(saved, png);
        cart.binding.toolbarLayout.ivRightIcon.performClick();
        // Writing the image and starting the chooser happen asynchronously, so the test polls
        // until an activity start is recorded.
        waitFor("the share chooser", () -> shadowOf(main).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(saved, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The receiving app can only open the content URI if read permission is granted on the
        // send intent.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        byte[] bytes = png.toByteArray();
        // These are the first four bytes of the PNG file signature.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(bytes, 4));
        Bitmap image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Title, two rows and margins: 50 + 2 × 100 + 2 × 16 + 2 × 1 dp.
        float density = main.getResources().getDisplayMetrics().density;
        // Each term is truncated on its own, so at density 1.5 the expected height is 75 + 300 +
        // 48 + 2 = 425, not the 426 a single rounding of 284 dp would give.
        assertEquals((int) (50 * density) + 2 * (int) (100 * density) + 2 * (int) (16 * density) + 2 * (int) density, image.getHeight());
    }
}
