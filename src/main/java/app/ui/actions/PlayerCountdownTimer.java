/*
 * Runs the webview countdown started by MediaPlaybackSubscriber. While it ticks, it loads a
 * webview page into the dialog once; when it ends, it closes the dialog and starts the series. The
 * controller's webViewLoaded flag guards the one-time load across ticks and is reset at the end,
 * and the controller's countDownTimer reference is cancelled and cleared then.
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

public class PlayerCountdownTimer extends CountDownTimer {

     public final MediaPlaybackSubscriber playbackSubscriber;
     public final Dialog dialog;
     public final Media movie;

    public PlayerCountdownTimer(MediaPlaybackSubscriber observer, long millisInFuture, long countDownInterval, Dialog dialog, Media media) {
        super(millisInFuture, countDownInterval);
        playbackSubscriber = observer;
        this.dialog = dialog;
        this.movie = media;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        // static read only triggers class initialisation
        int classInit = MediaDetailsController.MediaDetailsCallbacks.initMarker;
        playbackSubscriber.owner.playSerie(movie);
        MediaDetailsController dialogs = playbackSubscriber.owner.controller;
        dialogs.webViewLoaded = false;
        // The stored reference, set by MediaPlaybackSubscriber to this timer, is cancelled and set
        // to null so the controller no longer holds it.
        CountDownTimer countDownTimer = dialogs.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            playbackSubscriber.owner.controller.countDownTimer = null;
        }
    }

    @Override
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public void onTick(long millisUntilFinished) {
        // Without this flag each one-second tick would reload the page; with it, only the first
        // tick that sees false loads the page.
        if (!playbackSubscriber.owner.controller.webViewLoaded) {
            WebView webView = dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A null or empty configured link falls back to the secondary base URL followed by
            // "webview".
            if (playbackSubscriber.owner.controller.settings.getSettings().getWebviewLink() == null || playbackSubscriber.owner.controller.settings.getSettings().getWebviewLink().isEmpty()) {
                webView.loadUrl(AdConfig2.secondaryBaseUrl + "webview");
            } else {
                webView.loadUrl(playbackSubscriber.owner.controller.settings.getSettings().getWebviewLink());
            }
            playbackSubscriber.owner.controller.webViewLoaded = true;
        }
    }
}
