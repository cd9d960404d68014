/*
 * Drives identity verification end to end from the Mine tab. The identity screen takes a name, an
 * ID number and two uploaded ID photos, then hands off to the bank-card screen, and submitting
 * there closes both screens. The test then checks what the server stored. Back on the main screen,
 * it checks that the Mine tab shows the pending status and that tapping verification only toasts.
 */
package com.galvonex.custom.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class IdAuthFragmentTest extends MineTestSupport {
    /** Identity: name, ID number and both ID photos, then the bank card; the Mine tab shows the status the server holds. */
    @Test
    public void submitsIdentityAndBankDetails() throws Exception {
        MineFragment mine = openMine();
        // Granted before any photo slot is tapped, so each slot opens the image selector at once
        // instead of raising a permission request.
        grantCameraAndStorage();
        mine.binding.layoutAuth.performClick();
        IdAuthFragment identity = opened(main);
        identity.binding.etName.setText("王小明");
        identity.binding.etIdCard.setText("11010119900307123X");
        identity.binding.flIdFront.performClick();
        upload(identity, picture("front"));
        identity.binding.flIdBack.performClick();
        upload(identity, picture("back"));
        identity.binding.btnNext.performClick();

        // The bank screen was started by the identity screen's activity, so its intent must be
        // read from that activity, not from main.
        BankAuthFragment bank = opened(identity.requireActivity());
        assertEquals("王小明", bank.binding.etAccountName.getText().toString());
        bank.binding.etBankCardNo.setText("6222 0212 3456 7890");
        bank.binding.etBankName.setText("工商银行上海分行");
        bank.binding.flBankCard.performClick();
        upload(bank, picture("card"));
        bank.binding.btnSubmit.performClick();
        FragmentActivity identityScreen = identity.requireActivity();
        waitFor("both steps to close", () -> bank.requireActivity().isFinishing() && identityScreen.isFinishing());

        JsonObject info = server.member(PHONE).getAsJsonObject("memberInfoDTO");
        assertEquals("王小明", info.get("realName").getAsString());
        assertEquals("11010119900307123X", info.get("idCardNo").getAsString());
        // The card number typed with spaces is stored as 16 bare digits.
        assertEquals("6222021234567890", info.get("bankCardNo").getAsString());
        // Each slot's upload must yield its own stored image, so the three pictures are told apart
        // on the server.
        assertNotEquals(info.get("idCardBackImg").getAsString(), info.get("bankCardImg").getAsString());
        assertNotEquals(info.get("idCardFrontImg").getAsString(), info.get("idCardBackImg").getAsString());

        backToMain();
        waitFor("the pending status", () -> "待审核".equals(mine.binding.stuts.getText().toString()));
        // While review is pending, a second tap on the verification row gives the in-review toast.
        mine.binding.layoutAuth.performClick();
        assertEquals("审核中...", ShadowToast.getTextOfLatestToast());
    }
}
