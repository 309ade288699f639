/*
 * Runs a countdown while a dialog shows a video ad in a WebView, then dismisses the dialog and
 * starts playback of the stored media. State is shared through host.callbacks.controller: onTick
 * sets its webViewLoaded flag after the first load. onFinish clears that flag, then cancels and
 * nulls the controller's stored countDownTimer, so a later countdown begins with a fresh page
 * load.
 */
package app.ui.actions;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.AdConfig2;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;

public class AdsCountdownTimer extends CountDownTimer {
    public final TrailerPreviewHost host;
    public final Dialog dialog;
    public final Media media;

    public AdsCountdownTimer(TrailerPreviewHost adShowHost, long millisInFuture, long countDownInterval, Dialog alertDialog, Media movie) {
        super(millisInFuture, countDownInterval);
        this.host = adShowHost;
        this.dialog = alertDialog;
        this.media = movie;

    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        // Reads a static field of the callbacks class before its playAnime method is called.
        int marker = MediaDetailsController.MediaDetailsCallbacks.initMarker;
        host.callbacks.playAnime(media);
        // Reset here so that the first tick of the next timer loads the ad page again.
        host.callbacks.controller.webViewLoaded = false;
        // The null check covers the case where the controller holds no timer at this point.
        if (host.callbacks.controller.countDownTimer != null) {
            host.callbacks.controller.countDownTimer.cancel();
            host.callbacks.controller.countDownTimer = null;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {

        // The webViewLoaded flag makes the WebView set up and load only once per countdown, not on every
        // tick.
        if (!host.callbacks.controller.webViewLoaded) {

            WebView adWebView = dialog.findViewById(R.id.webViewVideoBeforeAds);
            adWebView.getSettings().setJavaScriptEnabled(true);
            adWebView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = adWebView.getSettings();
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);

            // The configured video ad URL is used only when it is both non-null and non-empty.
            // Otherwise the page falls back to the secondary base URL with "webview" appended.
            if ((host.callbacks.controller.settings.getSettings().getVideoAdUrl() != null) && (!host.callbacks.controller.settings.getSettings().getVideoAdUrl().isEmpty()))
                adWebView.loadUrl(host.callbacks.controller.settings.getSettings().getVideoAdUrl());
            else
                adWebView.loadUrl(AdConfig2.secondaryBaseUrl + "webview");
            host.callbacks.controller.webViewLoaded = true;
        }
    }
}
