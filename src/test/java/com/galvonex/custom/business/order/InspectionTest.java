/*
 * Inspects two shipped orders from their detail screens. Choosing the first option of the
 * inspection dialog finishes the order straight away. The second option opens an upload screen
 * where two picked images and a remark are sent; the server's copy of that order then holds state
 * 4, both image paths and the remark.
 */
package com.galvonex.custom.business.order;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.galvonex.custom.R;
import com.google.gson.JsonObject;

import me.goldze.mvvmhabit.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class InspectionTest extends OrderJobSupport {

    @Test
    public void passingFinishesAndTheOtherChoiceSendsImagesAndRemark() throws Exception {
        logInMember();
        String passed = placeOrder(101, 2);
        moveTo(passed, 3);
        String reported = placeOrder(103, 1);
        moveTo(reported, 3);
        OrderListFragment list = openOrdersTab();

        OrderDetailFragment detail = openDetail(list, passed);
        assertEquals("验货", detail.binding.btnPay.getText().toString());
        detail.binding.btnPay.performClick();
        // tv1 and tv2 are the dialog's two choices; the latest dialog is the one the inspection
        // button just opened.
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.tv1).performClick();
        waitFor("the detail to close", () -> detail.getActivity().isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, order(passed).get("state").getAsInt());

        OrderDetailFragment second = openDetail(list, reported);
        second.binding.btnPay.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv2).performClick();
        ContainerActivity uploadScreen = next(second.getActivity());
        PayResultYanHuoFragment upload = find(uploadScreen, PayResultYanHuoFragment.class);
        screenshot(uploadScreen, "inspection-upload-empty");
        pick(uploadScreen, upload.binding.rvImages.getChildAt(0), 2);
        // Three items means the two uploaded images plus the add slot the picker was tapped on.
        waitFor("two images uploaded", () -> upload.binding.rvImages.getAdapter().getItemCount() == 3);
        upload.binding.etRemark.setText("PVC排水管破损一根");
        upload.binding.btnUpload.performClick();
        waitFor("the upload screen to close", uploadScreen::isFinishing);

        JsonObject done = order(reported);
        assertEquals(4, done.get("state").getAsInt());
        // The images are stored as one comma-separated string, so two parts means two paths.
        assertEquals(2, done.get("deliverFinnishImg").getAsString().split(",").length);
        assertEquals("PVC排水管破损一根", done.get("deliverFinnishRemark").getAsString());
    }
}
