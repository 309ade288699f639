/*
 * Connects an AnimeDetailsActivity to three callbacks. It clears the activity's castOverlay when
 * the Cast introductory overlay is dismissed, asks the activity to show that overlay on Cast state
 * changes, and renders a loaded AdMob native ad into the activity's nativeAdContainer. The
 * native-ad path manages the ad's lifetime: it destroys the previous ad before replacing it, and
 * destroys the incoming ad when the activity is going away.
 */
package app.ads.dialog;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

import java.util.Objects;

public final class AnimeDetailsAdListener2 implements CastStateListener, IntroductoryOverlay.OnOverlayDismissedListener, NativeAd.OnNativeAdLoadedListener {
    /**
     * Host activity whose castOverlay, admobNativeAd and binding fields this listener reads and
     * writes.
     */
    public final AnimeDetailsActivity activity;

    public AnimeDetailsAdListener2(AnimeDetailsActivity host, int actionType) {
        this.activity = host;
    }

    @Override
    public void onOverlayDismissed() {
        // Runs when the overlay is dismissed. Afterwards the activity holds no overlay reference.
        this.activity.castOverlay = null;
    }

    @Override
    public void onCastStateChanged(int newState) {
        AnimeDetailsActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // 1 is the Cast framework's no-devices-available state. The overlay is therefore requested
        // in every other state, whether devices are merely available, connecting or connected.
        if (newState != 1) {
            activity.showIntroductoryOverlay();
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        AnimeDetailsActivity activity = this.activity;
        // An ad that arrives after the activity is destroyed, finishing or being recreated for a
        // configuration change is not shown; it is destroyed at the bottom instead.
        if (!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
            // The old ad is destroyed before the field is overwritten, so the activity holds at
            // most one native ad at a time.
            NativeAd nativeAd = activity.admobNativeAd;
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            activity.admobNativeAd = ad;
            // Inflated with a null parent. It is attached to the container only after every asset
            // view is registered and filled.
            NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
            nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
            ((TextView) nativeAdView.getHeadlineView()).setText(ad.getHeadline());
            nativeAdView.getMediaView().setMediaContent(ad.getMediaContent());
            if (ad.getBody() == null) {
                // Absent text assets use INVISIBLE (4), which keeps their layout space. The icon
                // alone uses GONE (8), which removes it from the layout. VISIBLE is 0.
                nativeAdView.getBodyView().setVisibility(4);
            } else {
                nativeAdView.getBodyView().setVisibility(0);
                ((TextView) nativeAdView.getBodyView()).setText(ad.getBody());
            }
            if (ad.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(4);
            } else {
                nativeAdView.getCallToActionView().setVisibility(0);
                ((Button) nativeAdView.getCallToActionView()).setText(ad.getCallToAction());
            }
            if (ad.getIcon() == null) {
                nativeAdView.getIconView().setVisibility(8);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(0);
            }
            if (ad.getPrice() == null) {
                nativeAdView.getPriceView().setVisibility(4);
            } else {
                nativeAdView.getPriceView().setVisibility(0);
                ((TextView) nativeAdView.getPriceView()).setText(ad.getPrice());
            }
            if (ad.getStore() == null) {
                nativeAdView.getStoreView().setVisibility(4);
            } else {
                nativeAdView.getStoreView().setVisibility(0);
                ((TextView) nativeAdView.getStoreView()).setText(ad.getStore());
            }
            if (ad.getStarRating() == null) {
                nativeAdView.getStarRatingView().setVisibility(4);
            } else {
                ((RatingBar) nativeAdView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
                nativeAdView.getStarRatingView().setVisibility(0);
            }
            if (ad.getAdvertiser() == null) {
                nativeAdView.getAdvertiserView().setVisibility(4);
            } else {
                ((TextView) nativeAdView.getAdvertiserView()).setText(ad.getAdvertiser());
                nativeAdView.getAdvertiserView().setVisibility(0);
            }
            // The ad is bound last, after every asset view is registered and filled.
            nativeAdView.setNativeAd(ad);
            // Old content is removed first, so the container ends up holding only this ad view.
            activity.binding.nativeAdContainer.removeAllViews();
            activity.binding.nativeAdContainer.addView(nativeAdView);
            return;
        }
        ad.destroy();
    }
}
