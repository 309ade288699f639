package playerlists;

import app.listeners.AppLovinAdListener;
import app.listeners.InterstitialMediaAdapter;
import com.najlepsieonlinefilmy.data.local.entity.Media;

/** AppLovin interstitial listener for a player-list row: plays the media once the ad is hidden. */
public class MediaApplovinListener extends AppLovinAdListener {
    public final InterstitialMediaAdapter.MediaViewHolder source;

    public MediaApplovinListener(InterstitialMediaAdapter.MediaViewHolder source, Media media) {
        // The media goes only to AppLovinAdListener; this class keeps just the row holder.
        super(source, media);
        this.source = source;
    }
}
