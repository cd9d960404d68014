/*
 * Screen that shows a web page in a WebView. The start methods put the URL and title in the launch
 * intent, and the second one also adds a route and extra parameters. initParam reads those extras,
 * and initData colors the status bar and loads the URL. Back presses step through the WebView's
 * history before the screen closes.
 */
package com.galvonex.custom.common.base;

import com.galvonex.custom.R;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.galvonex.custom.common.base.adapter.BasicWebViewViewModel;
import com.galvonex.custom.utils.StatusBarUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.databinding.WebViewBinding;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.ArrayList;
import java.util.List;

 public  class BasicWebViewActivity extends BasicActivity<WebViewBinding,BasicWebViewViewModel> {


    private String url;
    private String title;
    public static final int REQUEST_EXTERNAL_STORAGE = 1;
    public static final int REQUEST_CALL_PERMISSION = 101;
    public static final int SND_SHARE_IMG = 2;
    /**
     * Extra keys read by initParam and written by the start methods.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String ROUTE = "route";
    public static final String IS_SHOW_SHARE = "isShowShare";
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    public static final String TAG = "webview";
    private boolean isShowShare;
    private IWXAPI api;
    private CallBackFunction functions;


    private static final int ACTIVITY_REQUEST_SELECT_PHOTO = 100;

    private int pathsize;
    private List<String> pathList = new ArrayList<>();
    public int size;
    private List<String> upPhotoList = new ArrayList<>();
    private BasicWebViewData basicWebViewData;


    public static void start(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, BasicWebViewActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        activity.startActivity(intent);
    }

    /**
     * Like start(activity, url, title), with the route under ROUTE and the params' entries as
     * further extras.
     */
    public static void start(Activity activity, String url, String title, String route, Bundle params) {
        Intent intent = new Intent(activity, BasicWebViewActivity.class);
        // The params go in first, so the URL, title and route extras written after them replace
        // any entries with the same keys.
        intent.putExtras(params);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(ROUTE, route);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // status bar color resource id
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status_bar_web), 0);
        // The URL comes from the launch extras read by initParam.
        binding.webView.loadUrl(url);
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getExtras();
        // Missing keys fall back to an empty string and false. With no extras at all, the fields
        // keep their defaults.
        if (null != bundle) {
            url = bundle.getString(URL, "");
            title = bundle.getString(TITLE, "");
            isShowShare = bundle.getBoolean(IS_SHOW_SHARE, false);
            Log.e("api", url);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // Back moves through the page history first; only when there is nowhere to go back does
        // the activity close.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the WebView draw the whole document rather than only its visible part; this call
        // needs API level 21 or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // layout resource id
        return R.layout.fragment_basic_webview;
    }


}
