/*
 * Exercises the wallet screen. It shows a credited balance. The withdrawal dialog rejects an
 * amount above the balance and stays open. An amount within it closes the dialog, lowers the
 * balance and adds one record, both on screen and on the server.
 */
package com.galvonex.custom.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.galvonex.custom.R;
import com.galvonex.custom.dialog.TixianDialog;
import com.google.gson.JsonArray;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyWalletFragmentTest extends MineTestSupport {
    /** Wallet: the balance, a withdrawal above it refused by the screen, one within it sent and listed. */
    @Test
    public void withdrawsWithinTheBalance() throws Exception {
        MineFragment mine = openMine();
        // Credited after the Mine tab has loaded; the wallet screen fetches the balance itself
        // when opened.
        server.credit(PHONE, new BigDecimal("100.00"));
        mine.binding.layoutMyWallet.performClick();
        MyWalletFragment wallet = opened(main);
        waitFor("the balance", () -> "100.00".equals(wallet.binding.tvBalance.getText().toString()));

        wallet.binding.btnWithdraw.performClick();
        TixianDialog dialog = (TixianDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_withdraw_amount)).setText("150");
        dialog.findViewById(R.id.tv_sure).performClick();
        // 150 is above 100.00, so the dialog refuses it and stays open, and no withdrawal reaches
        // the server, as the later count of one shows.
        assertEquals("提现金额不能超过余额", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_withdraw_amount)).setText("30");
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        // 100.00 minus 30 leaves 70.00, shown with two decimals.
        waitFor("the new balance", () -> "70.00".equals(wallet.binding.tvBalance.getText().toString()));
        waitFor("the record", () -> wallet.binding.rvRecord.getChildCount() == 1);
        TextView amount = wallet.binding.rvRecord.getChildAt(0).findViewById(R.id.tv_withdraw_amount);
        assertEquals("30.00", amount.getText().toString());
        JsonArray withdrawals = server.records(PHONE, "withdrawals");
        assertEquals(1, withdrawals.size());
        // The amount typed as 30 is stored with two decimals.
        assertEquals("30.00", withdrawals.get(0).getAsJsonObject().get("withdrawAmount").getAsString());
        screenshot(wallet.requireActivity(), "wallet");
    }
}
