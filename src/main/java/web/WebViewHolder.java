package web;

import android.webkit.WebView;

import callbacks.UrlCallback;

// The shared web view and the callback that receives the URLs handed to it.
public final class WebViewHolder {

    /**
     * Static, so one shared pair serves the whole process, and each assignment replaces it for
     * every user.
     */
    public static WebView webView;
    public static UrlCallback callback;

}
