/*
 * Builds the web view in onCreate, loads the passed link into it and releases it in onDestroy; the
 * field carries the view between the two callbacks.
 */
package com.najlepsieonlinefilmy.ui.player.activities;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.AppActivity;

// Plays an embedded stream: opens the page the intent's "link" extra names in a full-screen web view.
public class EmbedActivity extends AppActivity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps clicked links loading inside this view instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        setContentView(webView);
        String link = getIntent().getStringExtra("link");
        // With no link the view stays blank.
        if (link != null) {
            webView.loadUrl(link);
        }
    }

    @Override
    protected void onDestroy() {
        // The view is destroyed before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }

}
