/*
 * Handles two details-screen buttons chosen by kind: 0 shares the media through a plain-text send
 * intent, and any other value starts streaming. The share text is built from the media title, the
 * app name and app URL from settings, and a link that contains the media id. Streaming first
 * checks a stored wifi preference. It then either shows a wifi dialog or passes the media's name,
 * favorite, resume and anime ids to AnimeUtils.startStreaming along with the settings manager.
 */
package app.ads.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.ui.AnimeUtils;
import app.ui.ConnectionDialogs;
import app.ui.NetworkUtils;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

public final class DetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final AnimeDetailsActivity activity;
    public final Media media;

    public DetailsClickListener(AnimeDetailsActivity activity, Media media, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.media = media;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                shareMedia(this.activity, this.media);
                return;
            default:
                refreshStreaming(this.activity, this.media);
                return;
        }
    }

    private static void shareMedia(AnimeDetailsActivity activity, Media media) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        Bundle bundle = new Bundle();
        // Each Uri is concatenated through its string form, so the message carries the link and
        // the app URL as plain text inside one sentence.
        bundle.putString("android.intent.extra.TEXT", "Seen  '" + media.getTitle() + "' on " + activity.settingsManager.getSettings().getAppName() + "  yet ?" + Uri.parse("https://streaming-app.example/animes/" + media.getId()) + " -  Install the application via " + Uri.parse(activity.settingsManager.getSettings().getAppUrl()));
        intent.putExtras(bundle);
        intent.setType("text/plain");
        activity.startActivity(intent);
    }

    private static void refreshStreaming(AnimeDetailsActivity activity, Media media) {
        String title = media.getName();
        String favoriteId = media.getFavoriteId();
        String resumeId = media.getResumeId();
        String animeId = media.getAnimeId();
        boolean confirmWifi = activity.sharedPreferences.getBoolean("wifi_check", false);
        // Streaming starts when wifi_check is off (it defaults to false) or when NetworkUtils
        // reports that the device is on wifi. For example, with wifi_check true on mobile data,
        // the wifi dialog appears instead; with wifi_check false, streaming starts regardless of
        // the network.
        if (!confirmWifi || !NetworkUtils.isNotOnWifi(activity)) {
            AnimeUtils.startStreaming(activity, title, favoriteId, resumeId, activity.settingsManager, animeId);
            return;
        }
        ConnectionDialogs.showWifiDialog(activity);
    }
}
