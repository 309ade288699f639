/*
 * Unity Ads banner listener that shows the details screen's banner container when a banner loads
 * and hides it when loading fails, logging each outcome.
 */
package app.ads.dialog;

import android.view.View;

import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

public class BannerAdListener implements BannerView.IListener {
    public final AnimeDetailsActivity activity;

    public BannerAdListener(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerLoaded(BannerView bannerView) {
        activity.binding.bannerContainer.setVisibility(View.VISIBLE);
        logging.Logger.log("ready");
    }

    @Override
    public void onBannerFailedToLoad(BannerView view, BannerErrorInfo errorInfo) {
        logging.Logger.log("Banner Error%s", errorInfo);
        activity.binding.bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onBannerLeftApplication(BannerView bannerView) {

        // Leaving the app destroys the banner view, but the container's visibility is left
        // unchanged here, so it keeps whatever state the load callbacks last gave it.
        bannerView.destroy();


    }

    @Override
    public void onBannerClick(BannerView bannerView) {

    }

}
