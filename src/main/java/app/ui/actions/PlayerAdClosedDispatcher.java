/*
 * Resumes playback when an ad closes, using the kind fixed by the constructor. The settings
 * handler plays a latest episode at a position. The main player plays a season entry either from a
 * source or directly. Target and argument are stored as Object and cast back to the constructor's
 * types in onAdClosed.
 */
package app.ui.actions;

import com.appnext.core.callbacks.OnAdClosed;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import player.controller.PlayerController;

import resources.ResourceState;

/**
 * Shared {@link OnAdClosed} callback; the {@code kind} selects which target
 * handles the closed ad.
 */
public final class PlayerAdClosedDispatcher implements OnAdClosed {

    public final int kind;
    public final Object target;
    public final Object argument;
    public final int position;

    public PlayerAdClosedDispatcher(EasyPlexMainPlayer target, ResourceState argument,
                              int position) {
        kind = 1; this.target = target; this.argument = argument; this.position = position;
    }

    public PlayerAdClosedDispatcher(SettingsNavigationDialogs.SettingsNavigationHandler target, LatestEpisodes argument, int position) {
        kind = 0; this.target = target; this.argument = argument; this.position = position;
    }

    @Override
    public final void onAdClosed() {
        // Only kinds 0 and 1 are ever set, so no default branch is reached.
        switch (kind) {
            case 0: { ((SettingsNavigationDialogs.SettingsNavigationHandler) target).playEpisode((LatestEpisodes) argument, position);  break; }

            case 1: { EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
                 ResourceState seasonInfo = (ResourceState) argument;
                 int position = this.position;
                // static read only triggers class initialisation
                int classInit = EasyPlexMainPlayer.PLAYER_STATE;
                // A source type of exactly "1" takes the from-source path; any other string uses
                // playEpisode, and both receive the same season entry and position.
                if (((PlayerController) player.getPlayerController()).getSourceType().equals("1")) {
                    player.playEpisodeFromSource(seasonInfo, position);
                } else {
                    player.playEpisode(seasonInfo, position);
                }
                break; }
        }
    }
}
