/*
 * Works like the details-screen variant but goes through the player presenter: playItem runs with
 * the stored item, position and context once the ad is displayed. Hiding, clicks and display
 * failures do nothing, so no playback follows a failed display.
 */
package app.listeners;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import app.episodes.EpisodeItem;

public class StartAppDisplayListenerAlt implements AdDisplayListener {
    public final PlayerHost.PlayerPresenter owner;
    public final EpisodeItem item;
    public final int position;
    public final Context context;

    public StartAppDisplayListenerAlt(PlayerHost.PlayerPresenter owner, EpisodeItem item, int position, Context context) {
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.context = context;
    }

    @Override
    public void adDisplayed(Ad ad) {
        owner.playItem(item, position, context);
    }

    @Override
    public void adHidden(Ad ad) { }

    @Override
    public void adClicked(Ad ad) { }

    @Override
    public void adNotDisplayed(Ad ad) { }
}
