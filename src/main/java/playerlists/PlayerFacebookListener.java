package playerlists;

import app.ui.actions.FacebookInterstitialRelay;
import com.facebook.ads.InterstitialAd;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

/** Audience Network interstitial listener for the player ad source: shows the ad once loaded, plays the media when dismissed or failed. */
public class PlayerFacebookListener extends FacebookInterstitialRelay {
    public final PlayerAdSource source;
    public final Media media;

    public PlayerFacebookListener(PlayerAdSource source, InterstitialAd ad, Media media) {
        // The ad object is passed in so the relay can show it once loaded, and source.player is
        // read only at playback.
        super(ad, () -> ((EasyPlexMainPlayer) source.player).loadMedia(media), true);
        this.source = source;
        this.media = media;
    }
}
