package series;

import app.episodes.EpisodeItem;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/** Audience Network interstitial listener of the serie episode ads: shows the ad once loaded and goes on with the episode when it is dismissed. */
public class DetailFacebookAdListener implements InterstitialAdListener {
    public final DetailAdSource.DetailAdSourceKeys holder;
    public final InterstitialAd ad;
    public final boolean directCall;
    public final EpisodeItem item;
    public final int position;

    public DetailFacebookAdListener(DetailAdSource.DetailAdSourceKeys holder, InterstitialAd ad, boolean directCall, EpisodeItem item, int position) {
        this.holder = holder;
        this.ad = ad;
        this.directCall = directCall;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.ad.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // With directCall the episode plays at once; otherwise its streams are shown.
        if (directCall) {
            holder.startEpisode(item, position);
        } else {
            DetailAdSource.loadEpisodeStreams(holder.outer, item, position);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }
}
