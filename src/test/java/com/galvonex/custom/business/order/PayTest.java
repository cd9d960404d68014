/*
 * A UI test that takes one order through payment. It opens the order's detail and taps pay, then
 * checks the amount, receiver and card number shown. It switches to the Alipay tab and checks the
 * link that a long press on the code image opens. It then uploads three proof images with a remark
 * and reads the order back from the server to check its state, image list and remark. Each screen
 * opened by a click is taken from the activity that launched it, so the steps must run in this
 * order.
 */
package com.galvonex.custom.business.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;

import com.google.gson.JsonObject;

import me.goldze.mvvmhabit.base.ContainerActivity;

import org.junit.Test;

public class PayTest extends OrderJobSupport {

    @Test
    public void paymentCodesThenProofImagesPayTheOrder() throws Exception {
        logInMember();
        String orderId = placeOrder(101, 2);
        // The order is set to 1 before any screen opens; the final check expects 2 once the proofs
        // are submitted.
        moveTo(orderId, 1);
        OrderListFragment list = openOrdersTab();
        OrderDetailFragment detail = openDetail(list, orderId);
        detail.binding.btnPay.performClick();
        // The pay screen is a ContainerActivity that hosts PayDetailFragment, so the fragment is
        // looked up inside it rather than created here.
        ContainerActivity payScreen = next(detail.getActivity());
        PayDetailFragment pay = find(payScreen, PayDetailFragment.class);
        // The details arrive after the screen opens, so the card number is awaited first;
        // asserting sooner would compare against empty text.
        waitFor("the payment details", () -> pay.binding.tvBankCardNo.length() > 0);
        assertEquals("总金额: ¥57.00", pay.binding.tvTotalAmount.getText().toString());
        assertEquals("王建国", pay.binding.tvReceiverName.getText().toString());
        assertEquals("6222021202000000001", pay.binding.tvBankCardNo.getText().toString());

        pay.binding.tvTabAlipay.performClick();
        // The code is loaded asynchronously; once the image view holds a BitmapDrawable, the
        // Alipay code has been drawn.
        waitFor("the Alipay code", () -> pay.binding.ivQrCode.getDrawable() instanceof BitmapDrawable);
        screenshot(payScreen, "pay-detail");
        pay.binding.ivQrCode.performLongClick();
        assertEquals("alipays://platformapi/startapp?saId=10000007&qrcode=https%3A%2F%2Fqr.alipay.com%2Fgalvonex-stub-merchant-pay",
                shadowOf(payScreen).getNextStartedActivity().getDataString());

        pay.binding.btnUpload.performClick();
        ContainerActivity uploadScreen = next(payScreen);
        PayResultUploadFragment upload = find(uploadScreen, PayResultUploadFragment.class);
        // Three images are picked from the first slot; the third slot's delete icon only becomes
        // visible once the third proof has uploaded.
        pick(uploadScreen, upload.binding.flPayImg1, 3);
        waitFor("three proofs uploaded", () -> visible(upload.binding.ivDelete3));
        screenshot(uploadScreen, "pay-upload");
        upload.binding.etRemark.setText("已转账");
        upload.binding.btnUpload.performClick();
        // The upload screen finishes only after the submit, so the server record is read only
        // after that.
        waitFor("the upload screen to close", uploadScreen::isFinishing);

        JsonObject paid = order(orderId);
        assertEquals(2, paid.get("state").getAsInt());
        // payImg holds the proofs as one comma-separated string, so three uploads give three
        // parts.
        assertEquals(3, paid.get("payImg").getAsString().split(",").length);
        assertEquals("已转账", paid.get("payRemark").getAsString());
    }
}
