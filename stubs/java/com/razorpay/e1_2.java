// Stand-in for Razorpay checkout's WebView bridge: runs JavaScript URLs in the primary or secondary WebView.
package com.razorpay;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

public class e1_2 implements t_2 {
    private final WebView primary;
    private final WebView secondary;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public e1_2(WebView primary, WebView secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /** Loads the URL (typically "javascript: ...") in WebView 1 (primary) or 2 (secondary), on the main thread. */
    public void f(int target, final String url) {
        final WebView webView = target == 2 ? secondary : primary;
        if (webView == null) {
            Log.d("com.razorpay.checkout", "No WebView " + target + " to run: " + url);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
    }
}
