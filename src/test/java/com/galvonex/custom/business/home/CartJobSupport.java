package com.galvonex.custom.business.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.custom.AppTestSupport;
import com.galvonex.custom.business.address.AddressListOrderFragment;
import com.galvonex.custom.common.base.adapter.recyclerview.BaseBindingVH;
import com.galvonex.custom.common.http.AESUtil;
import com.galvonex.custom.ui.MainTabActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.databinding.CartGoodsItemBinding;
import app.databinding.CartMerchantBinding;
import app.databinding.MainActivityBinding;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import me.goldze.mvvmhabit.base.ContainerActivity;

import org.robolectric.Robolectric;

/** The cart jobs' common steps: a new member, a cart filled through the stand-in, the Cart tab and its rows. */
public abstract class CartJobSupport extends AppTestSupport {
    protected static final String PHONE = "13900000077";
    protected static final String PASSWORD = "abc12345";
    private String token;

    /** Signs up a new member and logs in over HTTP, so the cart can be filled before the app starts. */
    protected void newMember() throws Exception {
        signUp(PHONE, PASSWORD);
        token = call("POST", "login", new FormBody.Builder().add("password", AESUtil.encryptToBase64(PASSWORD))
                .add("phone", PHONE).build()).getAsJsonObject().get("accessToken").getAsString();
    }

    /** Calls /api/member/PATH as the member and returns the envelope's data (failing on a refusal). */
    protected JsonElement call(String method, String path, RequestBody body) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + "api/member/" + path).method(method, body);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (envelope.get("code").getAsInt() != 0) {
                throw new AssertionError(path + ": " + envelope.get("msg").getAsString());
            }
            return envelope.get("data");
        }
    }

    protected static RequestBody json(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /** An address of the member in 杭州市西湖区, not the default one. */
    protected void addAddress(String name, String phone, String detailAddress) throws Exception {
        call("POST", "memberAddress/add", new FormBody.Builder().add("name", name).add("phone", phone)
                .add("province", "浙江省").add("provinceCode", "330000").add("city", "杭州市").add("cityCode", "330100")
                .add("area", "西湖区").add("areaCode", "330106").add("detailAddress", detailAddress)
                .add("latitude", "30.28").add("longitude", "120.13").add("isDefault", "0").build());
    }

    /** A merchant's SKU into the cart, as the goods screens add it. */
    protected void addToCart(long goodsSkuId, int quantity) throws Exception {
        call("POST", "memberCart/add", new FormBody.Builder().add("goodsSkuId", String.valueOf(goodsSkuId))
                .add("quantity", String.valueOf(quantity)).add("linkageState", "0").build());
    }

    /** A selection order (the platform group of the cart) holding the goods, as the order-confirm path makes it. */
    protected String addSelection(String addressDetail, long... goodsIds) throws Exception {
        String orderId = call("POST", "memberOrder/selectionAddOrder", json("{\"addressDetail\":\"" + addressDetail
                + "\",\"contactPerson\":\"张三\",\"contactPhone\":\"13900000077\"}")).getAsString();
        for (long goodsId : goodsIds) {
            call("POST", "memberCart/selectionAddCart", new FormBody.Builder().add("goodsId", String.valueOf(goodsId))
                    .add("quantity", "2").add("memberOrderId", orderId).add("linkageState", "0").build());
        }
        return orderId;
    }

    /** Opens the Cart tab (index 2) of the main tabs; returns its fragment once it shows the cart. */
    protected ShoppingCartFragment openCartTab(MainTabActivity main) {
        ViewGroup tabs = (ViewGroup) ((MainActivityBinding) main.binding).pagerBottomTab.getChildAt(0);
        tabs.getChildAt(2).performClick();
        ShoppingCartFragment cart = (ShoppingCartFragment) main.getSupportFragmentManager().findFragmentByTag("cart");
        waitFor("the cart tab to show", () -> cart.isVisible());
        waitLoaded(main);
        return cart;
    }

    /** The badge on the Cart tab (the last view of its tab item), or null while hidden. */
    protected static String badge(MainTabActivity main) {
        ViewGroup tabs = (ViewGroup) ((MainActivityBinding) main.binding).pagerBottomTab.getChildAt(0);
        ViewGroup cartItem = (ViewGroup) tabs.getChildAt(2);
        TextView badge = (TextView) cartItem.getChildAt(cartItem.getChildCount() - 1);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    /** Runs the looper until the replies to the screen's requests have landed, then lays it out so rows exist. */
    protected static void waitLoaded(Activity activity) {
        settle();
        layout(activity);
    }

    /** Runs what the main looper holds (posted list refreshes) and lays the screen out again. */
    protected static void settle(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        layout(activity);
    }

    protected static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
    }

    @SuppressWarnings("unchecked")
    protected static <B extends ViewDataBinding> B row(RecyclerView list, int position) {
        return ((BaseBindingVH<B>) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    protected static CartMerchantBinding group(ShoppingCartFragment cart, int position) {
        return row(cart.binding.rvCart, position);
    }

    protected static CartGoodsItemBinding goods(ShoppingCartFragment cart, int group, int position) {
        return row(group(cart, group).rvGoods, position);
    }

    /** The container screen the activity started last (startContainerActivity), built and shown. */
    protected static ContainerActivity nextScreen(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    /** Taps a delivery form's address field and picks the member's one address on the list it opens. */
    protected static void pickTheAddress(ContainerActivity formScreen, View addressField) {
        addressField.performClick();
        ContainerActivity addressScreen = nextScreen(formScreen);
        AddressListOrderFragment addresses = fragmentOf(addressScreen);
        waitFor("the addresses", () -> addresses.binding.rvAddressList.getAdapter().getItemCount() == 1);
        layout(addressScreen);
        addresses.binding.rvAddressList.getChildAt(0).performClick();
    }

    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F fragmentOf(FragmentActivity activity) {
        return (F) activity.getSupportFragmentManager().getFragments().get(0);
    }
}
