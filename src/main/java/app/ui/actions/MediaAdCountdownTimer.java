/*
 * Counts down before a movie plays. The first tick that finds the controller's webViewLoaded flag
 * false loads an ad page into the dialog's WebView and sets the flag. The finish callback
 * dismisses the dialog, plays the media through the details callbacks and clears the shared state.
 * The flag, the settings and countDownTimer are reached through holder.holder.controller and are
 * shared with other code using that controller.
 */
package app.ui.actions;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import app.ui.AdConfig2;

public class MediaAdCountdownTimer extends CountDownTimer {
    public final Media media;
    public final MediaSubscriber holder;
    public final Dialog dialog;

    public MediaAdCountdownTimer(MediaSubscriber holder, long millisInFuture, long countDownInterval, Dialog dialog,
                          Media media) {
        super(millisInFuture, countDownInterval);
        this.holder = holder;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long millisUntilFinished) {

        // Later ticks skip this block while the flag is true, so the page loads once per
        // countdown.
        if (!holder.holder.controller.webViewLoaded) {

            WebView webView = dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = webView.getSettings();
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            // Falls back to the secondary base URL plus "webview" when the settings URL is null or
            // empty.
            if (holder.holder.controller.settings.getSettings().getWebViewAdUrl() != null && !holder.holder.controller.settings.getSettings().getWebViewAdUrl().isEmpty()) {
                webView.loadUrl(holder.holder.controller.settings.getSettings().getWebViewAdUrl());
            } else {
                webView.loadUrl(AdConfig2.secondaryBaseUrl + "webview");
            }

            holder.holder.controller.webViewLoaded = true;

        }

    }

    @Override
    public void onFinish() {

        dialog.dismiss();

        int marker = MediaDetailsController.MediaDetailsCallbacks.initMarker;
        holder.holder.playMovie(media);

        // Resetting the flag lets the next countdown load the page again, and the controller's
        // timer reference is cancelled and dropped.
        holder.holder.controller.webViewLoaded = false;
        if (holder.holder.controller.countDownTimer != null) {
            holder.holder.controller.countDownTimer.cancel();
            holder.holder.controller.countDownTimer = null;
        }
    }
}
