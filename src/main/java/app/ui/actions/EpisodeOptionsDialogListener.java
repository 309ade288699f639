/*
 * Routes a click in an episode options dialog to one of three download starts by kind (2
 * alternative, 1 external, otherwise standard), then hides the dialog. Context and settings
 * manager come from owner.owner, and the title passed along is the episode's own getTitle().
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;

import app.ui.AnimeUtils;

public final class EpisodeOptionsDialogListener implements View.OnClickListener {
     public final int kind;
     public final EpisodeDialogs.EpisodeHandler owner;
     public final LatestEpisodes episode;
     public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 2: {
                // The episode supplies both the title and the download data.
                AnimeUtils.startAlternativeDownload(owner.owner.context, episode.getTitle(), episode, owner.owner.settingsManager);
                dialog.hide();
                break;
            }
            case 1: {
                AnimeUtils.startExternalDownload(owner.owner.context, episode.getTitle(), episode, owner.owner.settingsManager);
                dialog.hide();
                break;
            }
            // Any kind other than 1 or 2, including 0, lands here.
            default: {
                AnimeUtils.startDownload(owner.owner.context, episode.getTitle(), episode, owner.owner.settingsManager);
                // Runs only after the download call returns without throwing.
                dialog.hide();
                break;
            }
        }
    }

    public EpisodeOptionsDialogListener(EpisodeDialogs.EpisodeHandler owner, LatestEpisodes episode, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.episode = episode;
        this.dialog = dialog;
    }
}
