/*
 * Handles the ad library's banner callbacks for the anime details screen through the activity's
 * ironSourceBannerLayout. A successful load makes the layout visible, and the other callbacks
 * leave it as it is. Only leaving the app through the banner changes more.
 */
package app.ads.dialog;

import android.view.View;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

/** IronSource banner listener of the anime details screen: shows the banner once loaded. */
public class IronSourceBannerListener implements BannerListener {
    public final AnimeDetailsActivity activity;

    public IronSourceBannerListener(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerAdLoaded() {
        activity.ironSourceBannerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onBannerAdClicked() {
    }

    @Override
    public void onBannerAdScreenPresented() {
    }

    @Override
    public void onBannerAdScreenDismissed() {
    }

    @Override
    public void onBannerAdLeftApplication() {
        // After the user leaves the app through the banner, later banner callbacks stop reaching
        // this listener.
        activity.ironSourceBannerLayout.removeBannerListener();
    }
}
