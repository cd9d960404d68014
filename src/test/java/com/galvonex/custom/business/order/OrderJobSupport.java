/*
 * Shared setup for the order tests: a member signed up and logged in with a fixed phone, and
 * orders placed and moved through states by calling the member API and the server's own methods.
 * Further helpers drive the UI, opening the Orders tab, a list page, a row, an order's detail and
 * the image picker. Screens opened by taps are built from the intent the opening activity started,
 * so main must be set by logInMember before any UI helper runs.
 */
package com.galvonex.custom.business.order;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galvonex.custom.AppTestSupport;
import com.galvonex.custom.common.AppData;
import com.galvonex.custom.common.base.BasicListFragment;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.custom.ui.MainTabActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.yuyh.library.imgsel.ui.ISListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import me.goldze.mvvmhabit.base.ContainerActivity;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The order jobs' start: a signed-up member on the Orders tab, orders placed and moved on the stand-in. */
public abstract class OrderJobSupport extends AppTestSupport {
    /**
     * The member's phone serves as the login name, as the contact phone in placed orders and as
     * the key for reading the server's orders and refunds.
     */
    protected static final String PHONE = "13900000008";
    /**
     * Set by logInMember; openOrdersTab, openDetail and the row-link tests read screens from it,
     * so it is null until a login has run.
     */
    protected MainTabActivity main;

    /** Signs up and logs in: the main tabs open on Home. */
    protected void logInMember() throws Exception {
        signUp(PHONE, "abc12345");
        main = logIn(PHONE, "abc12345");
    }

    /** Taps the Orders tab (index 1); returns the order list shown. */
    protected OrderListFragment openOrdersTab() {
        ((ViewGroup) main.binding.pagerBottomTab.getChildAt(0)).getChildAt(1).performClick();
        // The fragment may be added a little after the tap, so the wait checks that it exists
        // before checking that it is visible; find runs again after the wait.
        waitFor("the orders tab", () -> find(main, OrderListFragment.class) != null && find(main, OrderListFragment.class).isVisible());
        return find(main, OrderListFragment.class);
    }

    /**
     * Returns the first fragment of the given type among this activity's fragment manager's
     * fragments, or null when none matches; fragments nested as children of another fragment are
     * not in that list.
     */
    protected static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The screen the activity opened last, in its ContainerActivity. */
    protected static ContainerActivity next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each opened screen can be taken
        // only once and a second call needs a new tap.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was opened");
        }
        // setup runs create, start and resume on the container, so the fragment it hosts is in
        // place when this returns.
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    /** The binding of the list's row at the position, laid out as on screen. */
    protected static <B> B row(BasicListFragment<?> page, int position) {
        // The list is measured at exactly 720 wide and at most 2000 tall, then laid out, so view
        // holders exist for rows within that area; without a layout pass
        // findViewHolderForAdapterPosition finds nothing.
        page.binding.recycleview.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        page.binding.recycleview.layout(0, 0, 720, 2000);
        // The binding type differs by row (single-line and multi-line orders use different
        // bindings), so the caller's variable type picks the cast, which is unchecked and fails at
        // the caller's assignment if it is wrong.
        return (B) ((BaseBindingVH) page.binding.recycleview.findViewHolderForAdapterPosition(position)).getBinding();
    }

    /** Taps the row of the list at the position. */
    protected static void tapRow(BasicListFragment<?> page, int position) {
        ((ViewDataBinding) row(page, position)).getRoot().performClick();
    }

    /** The order list's page at the tab index (0 all, 1-5 states 0-4, 6 refund records). */
    protected static <T extends Fragment> T page(OrderListFragment list, int index) {
        // The cast to the page type is unchecked, so a wrong index fails at the caller's
        // assignment rather than here.
        return (T) ((FragmentPagerAdapter) list.binding.viewPager.getAdapter()).getItem(index);
    }

    /** Opens the order's detail from the "all" tab of the order list. */
    protected OrderDetailFragment openDetail(OrderListFragment list, String orderId) {
        OrderSubListFragment all = page(list, 0);
        // Refreshing makes a newly placed or changed order appear; the loop below only runs after
        // the wait has seen the id, so it always stops on a row.
        all.onRefresh(null);
        waitFor("the order in the list", () -> all.datas.stream().anyMatch(order -> orderId.equals(order.getId())));
        int position = 0;
        while (!orderId.equals(all.datas.get(position).getId())) {
            position++;
        }
        tapRow(all, position);
        OrderDetailFragment detail = find(next(main), OrderDetailFragment.class);
        waitFor("the order detail", () -> detail.binding.tvOrderNo.length() > 0);
        return detail;
    }

    /** Adds SKU/quantity pairs to the cart, then orders them from merchant 1 as the final confirm sends it. */
    protected String placeOrder(long... skuQuantities) throws Exception {
        JsonArray lines = new JsonArray();
        // Arguments are read in pairs, SKU then quantity: placeOrder(102, 3, 103, 1) adds SKU 102
        // three times and SKU 103 once to the cart, and sends two lines. An odd count fails on the
        // missing quantity.
        for (int i = 0; i < skuQuantities.length; i += 2) {
            call("/api/member/memberCart/add", new FormBody.Builder().add("goodsSkuId", String.valueOf(skuQuantities[i]))
                    .add("quantity", String.valueOf(skuQuantities[i + 1])).build());
            JsonObject line = new JsonObject();
            line.addProperty("goodsSkuId", String.valueOf(skuQuantities[i]));
            line.addProperty("quantity", skuQuantities[i + 1]);
            lines.add(line);
        }
        JsonObject order = new JsonObject();
        order.addProperty("merchantId", "1");
        order.addProperty("contactPerson", "张三");
        order.addProperty("contactPhone", PHONE);
        order.addProperty("addressDetail", "杭州市西湖区文一路 1 号");
        order.addProperty("expectedDeliveryStart", "2030-01-02 00:00:00");
        order.addProperty("expectedDeliveryEnd", "2030-01-03 23:59:59");
        order.add("memberOrderDetailQOS", lines);
        // The reply's data field is the new order's id, returned as text for the other helpers.
        return call("/api/member/memberOrder/add", RequestBody.create(MediaType.parse("application/json"), order.toString()))
                .get("data").getAsString();
    }

    /** A stock-shortage note for merchant 1, as the cart's note dialog saves it; the next order takes it. */
    protected void noteShortage(String description) throws Exception {
        JsonObject note = new JsonObject();
        note.addProperty("merchantId", "1");
        note.addProperty("shortageDesc", description);
        note.addProperty("imageUrl", server.baseUrl() + "files/seed/note.png");
        JsonArray notes = new JsonArray();
        notes.add(note);
        call("/api/member/stockShortageNote/addBatchOrUpdate", RequestBody.create(MediaType.parse("application/json"), notes.toString()));
    }

    /** Moves an order on from 0 to the state: accepted, paid (the member's proof), shipped, finished. */
    protected void moveTo(String orderId, int state) throws Exception {
        long id = Long.parseLong(orderId);
        // Each step includes all earlier ones: state 3 accepts, pays with two pictures and ships
        // with two pictures and a remark, but does not finish; state 0 or less changes nothing.
        if (state >= 1) {
            // Accepting and shipping are done on the server directly, while paying and finishing
            // go through the member API.
            server.acceptOrder(id, null, null);
        }
        if (state >= 2) {
            call("/api/member/memberOrder/pay", new FormBody.Builder().add("payImg", server.baseUrl() + "files/seed/pay1.png," + server.baseUrl() + "files/seed/pay2.png")
                    .add("payRemark", "").add("id", orderId).build());
        }
        if (state >= 3) {
            server.shipOrder(id, server.baseUrl() + "files/seed/deliver1.png," + server.baseUrl() + "files/seed/deliver2.png", "已送达");
        }
        if (state >= 4) {
            call("/api/member/memberOrder/deliverFinnish", new FormBody.Builder().add("deliverFinnishImg", server.baseUrl() + "files/seed/finish1.png," + server.baseUrl() + "files/seed/finish2.png")
                    .add("deliverFinnishRemark", "验货符合").add("id", orderId).build());
        }
    }

    /** Applies on the stand-in for a refund of the order's first line, as the refund screen sends it. */
    protected void refundFirstLine(String orderId, int quantity) throws Exception {
        JsonObject item = new JsonObject();
        // The first line's id is read from the server's copy of the order, since it is assigned
        // there and not returned when the order is placed.
        item.addProperty("orderDetailId", order(orderId).getAsJsonArray("memberOrderDetailDTOS").get(0).getAsJsonObject().get("id").getAsLong());
        item.addProperty("refundQuantity", quantity);
        JsonObject refund = new JsonObject();
        refund.addProperty("memberOrderId", Long.parseLong(orderId));
        refund.add("refundDetailList", new JsonArray());
        refund.getAsJsonArray("refundDetailList").add(item);
        refund.addProperty("refundGoodsImg", server.baseUrl() + "files/seed/refund1.png," + server.baseUrl() + "files/seed/refund2.png");
        call("/api/member/memberOrderRefund/add", RequestBody.create(MediaType.parse("application/json"), refund.toString()));
    }

    /** Applies for merchant 1's activity with the done order, as the apply screen sends it. */
    protected void applyForActivity(String orderId, String voucherImg) throws Exception {
        JsonObject apply = new JsonObject();
        apply.addProperty("activityId", 1);
        apply.addProperty("orderId", orderId);
        apply.addProperty("voucherImg", voucherImg);
        apply.addProperty("receiptQrcodeImg", server.baseUrl() + "files/seed/receipt.png");
        call("/api/member/memberActivityApply/add", RequestBody.create(MediaType.parse("application/json"), apply.toString()));
    }

    protected JsonObject order(String orderId) {
        // server.orders is read again on each pass. The match is on the id as text, and a missing
        // id fails the test rather than returning null.
        for (int i = 0; i < server.orders(PHONE).size(); i++) {
            JsonObject order = server.orders(PHONE).get(i).getAsJsonObject();
            if (order.get("id").getAsString().equals(orderId)) {
                return order;
            }
        }
        throw new AssertionError("no order " + orderId);
    }

    private JsonObject call(String path, RequestBody body) throws Exception {
        // substring(1) drops the path's leading slash, since the base URL already ends in one; the
        // access token from the login goes as a bearer token.
        Request request = new Request.Builder().url(server.baseUrl() + path.substring(1)).post(body)
                .header("Authorization", "Bearer " + AppData.instance().getAccessToken()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            int code = answer.get("code").getAsInt();
            // Both 0 and 200 count as success; any other code fails the test with the path and the
            // full reply.
            if (code != 0 && code != 200) {
                throw new AssertionError(path + ": " + answer);
            }
            return answer;
        }
    }

    /** Picture files on the device, as the image selector hands them back. */
    protected static ArrayList<String> pictures(int count) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF3366CC + i * 0x2200);
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        return paths;
    }

    /**
     * Taps the add slot with camera and storage allowed; the image selector it opens answers with the pictures
     * (RESULT_OK, "result" paths).
     */
    protected static void pick(Activity screen, View addSlot, int count) throws Exception {
        // Permissions are granted before the tap so the add slot opens the selector instead of
        // asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        addSlot.performClick();
        Intent selector = shadowOf(screen).getNextStartedActivity();
        // Fails when nothing was started or when something other than the image selector opened.
        if (selector == null || !selector.getComponent().getClassName().equals(ISListActivity.class.getName())) {
            throw new AssertionError("the image selector did not open: " + selector);
        }
        // receiveResult hands the result back to the screen as if the selector had finished, with
        // the file paths under the extra named result.
        shadowOf(screen).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", pictures(count)));
    }

    protected static boolean visible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
