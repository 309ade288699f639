/*
 * Drives a countdown shown in a dialog before an episode opens. The first tick that finds the
 * owner's webViewLoaded flag false loads an ad page into the dialog's WebView and sets the flag.
 * The finish callback dismisses the dialog, opens the episode and clears the shared state. The
 * flag and the countDownTimer field live on holder.owner, so this timer shares them with any other
 * code using that owner.
 */
package app.ui.actions;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;

import app.ui.AdConfig2;

public class AdCountdownTimer extends CountDownTimer {
    public final LatestEpisodes episodes;
    public final EpisodeDialogs.EpisodeHandler holder;
    public final Dialog dialog;

    public AdCountdownTimer(EpisodeDialogs.EpisodeHandler holder, long millisInFuture, long countDownInterval, Dialog dialog,
                     LatestEpisodes episodes) {
        super(millisInFuture, countDownInterval);
        this.holder = holder;
        this.dialog = dialog;
        this.episodes = episodes;
    }

    @Override
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public void onTick(long millisUntilFinished) {

        // The owner's flag keeps the WebView from reloading on every tick, and it stays true until
        // onFinish resets it.
        if (!holder.owner.webViewLoaded) {

            WebView webView = dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = webView.getSettings();
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A settings URL that is null or empty falls back to the secondary base URL with
            // "webview" appended.
            if (holder.owner.settingsManager.getSettings().getWebViewAdUrl() != null && !holder.owner.settingsManager.getSettings().getWebViewAdUrl().isEmpty()) {
                webView.loadUrl(holder.owner.settingsManager.getSettings().getWebViewAdUrl());
            } else {
                webView.loadUrl(AdConfig2.secondaryBaseUrl + "webview");
            }

            holder.owner.webViewLoaded = true;

        }

    }

    @Override
    public void onFinish() {

        dialog.dismiss();

        holder.openEpisode(episodes);

        // Clearing the flag lets the next countdown load the page again, and the owner's timer
        // reference is cancelled and dropped.
        holder.owner.webViewLoaded = false;
        if (holder.owner.countDownTimer != null) {
            holder.owner.countDownTimer.cancel();
            holder.owner.countDownTimer = null;
        }

    }
}
