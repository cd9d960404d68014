// Stand-in for JsBridge's com.github.lzyzsd.jsbridge.BridgeWebView (lzyzsd, not served by any registry): the app only
// uses it as a WebView, so it is a plain WebView.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BridgeWebView extends WebView {
    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
