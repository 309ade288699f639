package series;

import app.episodes.EpisodeItem;
import app.ui.actions.FacebookInterstitialRelay;
import com.facebook.ads.InterstitialAd;

/** Audience Network interstitial listener of the serie episode ads: shows the ad once loaded and goes on with the episode when it is dismissed or fails. */
public class DetailFacebookAdListener extends FacebookInterstitialRelay {
    public final DetailAdSource.DetailAdSourceKeys holder;
    public final boolean directCall;
    public final EpisodeItem item;
    public final int position;

    public DetailFacebookAdListener(DetailAdSource.DetailAdSourceKeys holder, InterstitialAd ad, boolean directCall, EpisodeItem item, int position) {
        // The same action covers dismissal and failure, so an interstitial that fails to show
        // still lets the episode go on.
        super(ad, DetailEpisodeAction.of(holder, directCall, item, position), true);
        this.holder = holder;
        this.directCall = directCall;
        this.item = item;
        this.position = position;
    }
}
