// Stand-in for JsBridge's com.github.lzyzsd.jsbridge.CallBackFunction (lzyzsd, not served by any registry): the type of
// a field the app declares and never calls.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
}
