/*
 * Builds referrals through the member API and checks the paged lists that show them. The test
 * member's invitation code signs up eleven members, and one of them completes eleven orders, each
 * paying the inviter a commission. The referral screen and the wallet's income-record screen both
 * load ten rows first and the rest on load-more. The referral totals cover only the rows loaded so
 * far.
 */
package com.galvonex.custom.business.mine;

import static org.junit.Assert.assertEquals;

import com.galvonex.custom.common.http.AESUtil;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;

public class RecommendListFragmentTest extends MineTestSupport {
    /** Income records and referrals: a first page of 10, the rest on load more, totals over what is loaded. */
    @Test
    public void pagesIncomeAndReferrals() throws Exception {
        MineFragment mine = openMine();
        String invitation = server.member(PHONE).get("invitationCode").getAsString();
        String buyer = referral("13700000000", invitation);
        // Eleven orders, so the income list spills one record onto a second page.
        for (int i = 0; i < 11; i++) {
            finishedOrder(buyer);
        }
        // With the buyer this makes eleven referrals, ten on the first page and one after
        // load-more; %02d pads 1 to 01, giving 13700000001 to 13700000010, none equal to the
        // buyer's number.
        for (int i = 1; i <= 10; i++) {
            referral(String.format("137000000%02d", i), invitation);
        }

        mine.binding.layoutRecommendList.performClick();
        RecommendListFragment referrals = opened(main);
        waitFor("the first page", () -> "10".equals(referrals.binding.tvRecommendCount.getText().toString()));
        referrals.binding.smartRefreshLayout.autoLoadmore();
        waitFor("the second page", () -> "11".equals(referrals.binding.tvRecommendCount.getText().toString()));
        // 11 orders of 28.50, 5% commission on each (1.43)
        assertEquals("¥313.50", referrals.binding.tvTotalAmount.getText().toString());
        // 15.73 is 11 × 1.43, so each commission is rounded to cents before summing; 5% of 313.50
        // unrounded would be 15.675.
        assertEquals("¥15.73", referrals.binding.tvCommissionAmount.getText().toString());
        waitFor("the rows", () -> referrals.binding.rvRecommendList.getChildCount() > 0);
        screenshot(referrals.requireActivity(), "referrals");

        mine.binding.layoutMyWallet.performClick();
        MyWalletFragment wallet = opened(main);
        // The same commissions are credited to the inviter's wallet balance.
        waitFor("the commission in the wallet", () -> "15.73".equals(wallet.binding.tvBalance.getText().toString()));
        // The title bar's right-hand text opens the income records.
        wallet.binding.include.tvRightText.performClick();
        IncomeRecordFragment incomes = opened(wallet.requireActivity());
        // Counted by adapter items rather than child views, since only rows that fit on screen get
        // laid out.
        waitFor("the first page", () -> incomes.binding.rvIncomeRecord.getAdapter().getItemCount() == 10);
        incomes.binding.smartRefreshLayout.autoLoadmore();
        waitFor("the second page", () -> incomes.binding.rvIncomeRecord.getAdapter().getItemCount() == 11);
        waitFor("the rows", () -> incomes.binding.rvIncomeRecord.getChildCount() > 0);
        screenshot(incomes.requireActivity(), "incomes");
    }

    /** Signs up a member with the invitation code and logs in; returns the token. */
    private String referral(String phone, String invitation) throws Exception {
        // Requests a code first so the server holds one for smsCode to return in the register
        // call.
        call(null, "getSmsCode", new FormBody.Builder().add("phone", phone).build());
        // The password goes out AES-encrypted and Base64-encoded.
        call(null, "register", new FormBody.Builder().add("invitationCode", invitation).add("code", server.smsCode(phone))
                .add("password", AESUtil.encryptToBase64("123456")).add("phone", phone).build());
        // The token sits in the data object of the login envelope.
        return call(null, "login", new FormBody.Builder().add("password", AESUtil.encryptToBase64("123456")).add("phone", phone).build())
                .getAsJsonObject("data").get("accessToken").getAsString();
    }

    /** One order placed, accepted, paid, shipped and received, which pays its commission. */
    private void finishedOrder(String token) throws Exception {
        // One unit of goods SKU 101 from merchant 1; per the comment further up, each such order
        // comes to 28.50.
        String order = "{\"merchantId\":1,\"contactPerson\":\"张三\",\"contactPhone\":\"13700000000\",\"addressDetail\":\"人民大道\","
                + "\"memberOrderDetailQOS\":[{\"goodsSkuId\":101,\"quantity\":1}]}";
        // The add call returns the new order's id in data, which every later step refers to.
        long id = call(token, "memberOrder/add", RequestBody.create(MediaType.parse("application/json"), order)).get("data").getAsLong();
        // The merchant's accept and ship are done directly on the server, between the member's own
        // calls, in the order the order's life needs: add, accept, pay, ship, receive.
        server.acceptOrder(id, null, null);
        call(token, "memberOrder/pay", new FormBody.Builder().add("id", "" + id).add("payImg", "p.jpg").build());
        server.shipOrder(id, "d.jpg", "");
        call(token, "memberOrder/deliverFinnish", new FormBody.Builder().add("id", "" + id).build());
    }
}
