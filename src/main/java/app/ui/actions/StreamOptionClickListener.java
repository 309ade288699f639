/*
 * Carries out the player option tapped in the bottom sheet built by StreamLinksObserver. Types 0,
 * 1 and 2 hand the episode link, the episode and the settings manager to the AnimeUtils
 * external-player helpers. Any other type plays in-app through EpisodeHandler.playInApp. Context,
 * settings and handler are all reached through the observer's owner chain, and the sheet is hidden
 * after each choice.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;

import app.ui.AnimeUtils;

public final class StreamOptionClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int type;
    public final LatestEpisodes episodes;
    /**
     * Kept only to reach the episode handler and its owner's context and settings.
     */
    public final StreamLinksObserver observer;

    public StreamOptionClickListener(StreamLinksObserver observer, LatestEpisodes episodes, Dialog dialog, int type) {
        this.type = type;
        this.observer = observer;
        this.episodes = episodes;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Types map as 0 to playWithVlc, 1 to playWithMxPlayer and 2 to playWithWebCast. Type 3
        // and any unexpected value take the default in-app branch.
        switch (this.type) {
            case 0:
                StreamLinksObserver vlcObserver = this.observer;
                String episodeUrl = this.episodes.getLink();
                AnimeUtils.playWithVlc(vlcObserver.owner.owner.context, episodeUrl, this.episodes, vlcObserver.owner.owner.settingsManager);
                // hide() makes the sheet invisible without dismissing it. It runs after the player
                // call returns.
                this.dialog.hide();
                break;
            case 1:
                StreamLinksObserver mxObserver = this.observer;
                String mxEpisodeUrl = this.episodes.getLink();
                AnimeUtils.playWithMxPlayer(mxObserver.owner.owner.context, mxEpisodeUrl, this.episodes, mxObserver.owner.owner.settingsManager);
                this.dialog.hide();
                break;
            case 2:
                StreamLinksObserver webCastObserver = this.observer;
                String webCastEpisodeUrl = this.episodes.getLink();
                AnimeUtils.playWithWebCast(webCastObserver.owner.owner.context, webCastEpisodeUrl, this.episodes, webCastObserver.owner.owner.settingsManager);
                this.dialog.hide();
                break;
            default:
                StreamLinksObserver playerObserver = this.observer;
                String playerEpisodeUrl = this.episodes.getLink();
                // The in-app path needs no settings manager, only the handler, the episode and its
                // link.
                EpisodeDialogs.EpisodeHandler.playInApp(playerObserver.owner, this.episodes, playerEpisodeUrl);
                this.dialog.hide();
                break;
        }
    }
}
