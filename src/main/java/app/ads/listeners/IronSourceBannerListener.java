/*
 * Listens to banner events from the mediation SDK for one activity. A loaded banner makes the
 * activity's banner layout visible, and leaving the application detaches a banner listener from
 * that layout. Load failures, clicks and screen presentation or dismissal are ignored, so the
 * layout keeps its current visibility.
 */
package app.ads.listeners;

import android.view.View;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.najlepsieonlinefilmy.ui.base.BaseActivity;

public class IronSourceBannerListener implements BannerListener {


    public final BaseActivity activity;

    public IronSourceBannerListener(BaseActivity activity){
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
        activity.ironSourceBannerLayout.removeBannerListener();
    }
}
