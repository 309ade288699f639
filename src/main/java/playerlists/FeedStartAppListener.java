package playerlists;

import app.listeners.FeedAdSource;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/** StartApp display listener for a feed row: plays the media once the ad is shown. */
public class FeedStartAppListener implements AdDisplayListener {
    public final FeedAdSource.FeedAdSourceKeys holder;
    public final Media media;

    public FeedStartAppListener(FeedAdSource.FeedAdSourceKeys holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    /**
     * The media plays once the ad is shown, as the other StartApp display listeners do.
     */
    @Override
    public void adDisplayed(Ad ad) {
        ((EasyPlexMainPlayer) holder.owner.player).loadMedia(media);
    }

    @Override
    public void adHidden(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
    }
}
