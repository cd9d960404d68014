/*
 * Walks a finished order through applying for merchant 1's activity and then resubmitting after a
 * rejection. The first submission starts from the list row's activity link and picks two vouchers
 * and one receipt picture. It is checked on the server and in the refreshed row. The server then
 * audits it with status 2 and a remark, after which the detail's activity button opens the same
 * screen in resubmit mode showing that remark.
 */
package com.galvonex.custom.business.order;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import app.databinding.OrderDetailBinding;

import me.goldze.mvvmhabit.base.ContainerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OrderActivityApplyFragmentTest extends OrderJobSupport {

    @Test
    public void appliesWithVouchersAndReceiptThenUpdatesAfterRefusal() throws Exception {
        logInMember();
        String orderId = placeOrder(101, 2);
        moveTo(orderId, 4);
        OrderListFragment list = openOrdersTab();
        OrderSubListFragment all = page(list, 0);
        waitFor("the done order", () -> all.datas.size() == 1 && all.datas.get(0).getState() == 4);
        OrderDetailBinding row = row(all, 0);
        assertEquals("去参与", row.tvActivityStatus.getText().toString());
        row.tvActivityStatus.performClick();
        // The row's activity link starts the apply screen from the main activity, so the intent is
        // read from main rather than from a detail screen.
        ContainerActivity applyScreen = next(main);
        OrderActivityApplyFragment apply = find(applyScreen, OrderActivityApplyFragment.class);
        assertEquals("提交活动", apply.binding.btnSubmit.getText().toString());
        // Picking two pictures into the first voucher slot fills two slots, which is why the test
        // waits for the second slot's delete icon.
        pick(applyScreen, apply.binding.flVoucher1, 2);
        waitFor("two vouchers", () -> visible(apply.binding.ivVoucherDelete2));
        pick(applyScreen, apply.binding.flReceipt, 1);
        waitFor("the receipt code", () -> visible(apply.binding.ivReceipt));
        screenshot(applyScreen, "activity-apply");
        apply.binding.btnSubmit.performClick();
        waitFor("the apply screen to close", applyScreen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject application = order(orderId).getAsJsonObject("memberActivityApplyDTO");
        assertEquals(2, application.get("voucherImg").getAsString().split(",").length);
        assertEquals(1, application.get("activityId").getAsInt());
        // The screen's "onRefreshSlectOrder" reloads the order list.
        waitFor("the list to show the application", () -> "待审核".equals(((OrderDetailBinding) row(all, 0)).tvActivityStatus.getText().toString()));

        server.auditActivity(application.get("id").getAsLong(), 2, "凭证不清晰");
        OrderDetailFragment detail = openDetail(list, orderId);
        assertEquals("审核驳回", detail.binding.btnActivityAction.getText().toString());
        detail.binding.btnActivityAction.performClick();
        ContainerActivity againScreen = next(detail.getActivity());
        OrderActivityApplyFragment again = find(againScreen, OrderActivityApplyFragment.class);
        assertEquals("重新提交", again.binding.btnSubmit.getText().toString());
        assertEquals("审核备注：凭证不清晰", again.binding.tvAuditRemark.getText().toString());
        pick(againScreen, again.binding.flVoucher3, 1);
        waitFor("the third voucher", () -> visible(again.binding.ivVoucherDelete3));
        again.binding.btnSubmit.performClick();
        waitFor("the apply screen to close", againScreen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        application = order(orderId).getAsJsonObject("memberActivityApplyDTO");
        // Resubmitting resets the audit status to 0 and keeps the earlier two vouchers alongside
        // the new third, so the stored list has three parts.
        assertEquals(0, application.get("auditStatus").getAsInt());
        assertEquals(3, application.get("voucherImg").getAsString().split(",").length);
    }
}
