package playercallbacks;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import app.ui.actions.AppodealInterstitialRelay;

// Appodeal interstitial callbacks before the next title: once the ad is closed, or failed to show, the player goes on to the title.
public final class AppodealInterstitialListener extends AppodealInterstitialRelay {

    public final EasyPlexMainPlayer player;
    public final Media media;

    public AppodealInterstitialListener(EasyPlexMainPlayer player, Media media) {
        // The lambda captures the constructor arguments, so the relay never reads the fields
        // below.
        super(() -> player.loadNextMedia(media));
        this.player = player;
        this.media = media;
    }

}
