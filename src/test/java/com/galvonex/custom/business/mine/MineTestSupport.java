package com.galvonex.custom.business.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.galvonex.custom.AppTestSupport;
import com.galvonex.custom.business.login.LoginActivity;
import com.galvonex.custom.ui.MainTabActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.ContainerActivity;
import me.majiajie.pagerbottomtabstrip.internal.CustomItemLayout;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab's jobs: a new member on the Mine tab, the screens it opens, pictures handed to the image selector. */
public abstract class MineTestSupport extends AppTestSupport {
    protected static final String PHONE = "13912345678";
    protected MainTabActivity main;
    private ActivityController<MainTabActivity> mainController;
    private final Map<Activity, ActivityController<ContainerActivity>> containers = new HashMap<>();

    /** Signs up and logs in (as logIn does, keeping the main screen's controller); the main screen opens on Home. */
    protected MainTabActivity openMain() throws Exception {
        signUp(PHONE, "123456");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.account.setText(PHONE);
        login.binding.pwd.setText("123456");
        login.binding.loginBut.performClick();
        waitFor("the main tabs to open", () -> shadowOf(login).peekNextStartedActivity() != null);
        mainController = Robolectric.buildActivity(MainTabActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        main = mainController.get();
        return main;
    }

    /** The main screen, then a tap on its fourth tab; returns the Mine tab once getInfo has filled it. */
    protected MineFragment openMine() throws Exception {
        openMain();
        ((CustomItemLayout) main.binding.pagerBottomTab.getChildAt(0)).getChildAt(3).performClick();
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("mine");
        waitFor("the profile", () -> PHONE.equals(mine.binding.tvPhone.getText().toString()));
        return mine;
    }

    /** Back on the main screen from one it opened: it pauses and resumes. */
    protected void backToMain() {
        mainController.pause().resume();
    }

    /** The screen the activity started last, hosted as ContainerActivity hosts it. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T opened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<ContainerActivity> container = Robolectric.buildActivity(ContainerActivity.class, intent).setup();
        containers.put(container.get(), container);
        return (T) container.get().getSupportFragmentManager().getFragments().get(0);
    }

    /** Back on a screen opened before, from one it opened: it pauses and resumes. */
    protected void backTo(Fragment screen) {
        containers.get(screen.requireActivity()).pause().resume();
    }

    /** Answers the image selector the fragment opened last with these pictures, as the selector does. */
    protected static void pick(Fragment fragment, File... pictures) {
        ShadowActivity host = shadowOf(fragment.requireActivity());
        Intent selector = host.getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        for (File picture : pictures) {
            paths.add(picture.getAbsolutePath());
        }
        host.receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
    }

    /** Picks the pictures and waits for the screen to report them uploaded. */
    protected static void upload(Fragment fragment, File... pictures) {
        ShadowToast.reset();
        pick(fragment, pictures);
        waitFor("the upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Calls the stand-in at /api/member/PATH as a member with the token (none when null); returns the envelope. */
    protected JsonObject call(String token, String path, RequestBody body) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + "api/member/" + path).post(body);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** A small picture file, as the selector copies one into the cache folder. */
    protected static File picture(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(name.hashCode() & 0xff, 120, 200));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The user allowed camera and storage before (the screens then open the selector at once). */
    protected static void grantCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
