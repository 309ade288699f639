/*
 * Handles a click on one of three download buttons in an episode dialog: kind 2 starts the
 * alternative download, 1 the external one, and any other value the standard one. Each path passes
 * the given title, the episode and the host's settings manager, then hides the dialog.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;

import app.ui.AnimeUtils;

public final class EpisodeDownloadDialogListener implements View.OnClickListener {
     public final int kind;
     public final SettingsNavigationDialogs.SettingsNavigationHandler owner;
     public final String title;
     public final LatestEpisodes episode;
     public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 2: {
                // Context and settings manager both come from the outer SettingsNavigationDialogs
                // reached through owner.
                SettingsNavigationDialogs host = owner.outer;
                AnimeUtils.startAlternativeDownload(host.context, title, episode, host.settingsManager);
                // Hiding comes after the download call returns, so if that call throws, the dialog
                // stays open.
                dialog.hide();
                break;
            }
            case 1: {
                SettingsNavigationDialogs host = owner.outer;
                AnimeUtils.startExternalDownload(host.context, title, episode, host.settingsManager);
                dialog.hide();
                break;
            }
            // Any kind other than 1 or 2, including 0, lands here.
            default: {
                SettingsNavigationDialogs host = owner.outer;
                AnimeUtils.startDownload(host.context, title, episode, host.settingsManager);
                dialog.hide();
                break;
            }
        }
    }

    public EpisodeDownloadDialogListener(SettingsNavigationDialogs.SettingsNavigationHandler owner, String title, LatestEpisodes episode, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.title = title;
        this.episode = episode;
        this.dialog = dialog;
    }
}
