package app.ui.actions;

import android.app.Dialog;
import android.view.View;

import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;

import app.helpers.AnimeUtils;

/**
 * Download choice in the episode dialog: kind 2 uses the alternative download, 1 the external one,
 * and any other value the default download.
 */
public final class EpisodeDownloadDialogListener implements View.OnClickListener {
     public final int kind;
     public final EpisodeListHost.DefaultAdTarget owner;
     public final String title;
     public final LatestEpisodes episode;
     public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 2: {
                EpisodeListHost host = owner.host;
                // The dialog is hidden only after the download is started, so if starting throws
                // the dialog stays open.
                AnimeUtils.startAlternativeDownload(host.context, title, episode, host.settingsManager);
                dialog.hide();
                break;
            }
            case 1: {
                EpisodeListHost host = owner.host;
                AnimeUtils.startExternalDownload(host.context, title, episode, host.settingsManager);
                dialog.hide();
                break;
            }
            default: {
                EpisodeListHost host = owner.host;
                AnimeUtils.startDownload(host.context, title, episode, host.settingsManager);
                dialog.hide();
                break;
            }
        }
    }

    public EpisodeDownloadDialogListener(EpisodeListHost.DefaultAdTarget owner, String title, LatestEpisodes episode, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.title = title;
        this.episode = episode;
        this.dialog = dialog;
    }
}
