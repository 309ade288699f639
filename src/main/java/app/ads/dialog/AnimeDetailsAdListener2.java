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

/**
 * A single instance serves three screen callbacks of the details activity: cast state changes,
 * overlay dismissal and native ad loading.
 */
public final class AnimeDetailsAdListener2 implements CastStateListener, IntroductoryOverlay.OnOverlayDismissedListener, NativeAd.OnNativeAdLoadedListener {
    public final AnimeDetailsActivity activity;

    public AnimeDetailsAdListener2(AnimeDetailsActivity host, int actionType) {
        this.activity = host;
    }

    @Override
    public void onOverlayDismissed() {
        // Drops the activity's reference once the overlay is gone, so the dismissed overlay is no
        // longer held.
        this.activity.castOverlay = null;
    }

    @Override
    public void onCastStateChanged(int newState) {
        AnimeDetailsActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // In the cast framework, state 1 means no cast devices are available. Every other state
        // offers the introductory overlay.
        if (newState != 1) {
            activity.showIntroductoryOverlay();
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        AnimeDetailsActivity activity = this.activity;
        // An ad that arrives while the screen is being destroyed, finished or recreated is not
        // attached to any view. It is destroyed at the end instead.
        if (!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
            NativeAd nativeAd = activity.admobNativeAd;
            // The previous ad is destroyed before being replaced, because a NativeAd keeps its
            // resources until destroy is called.
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            activity.admobNativeAd = ad;
            // The view is inflated without a parent and only added to the container after every
            // asset has been filled.
            NativeAdView ad_view = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
            ad_view.setMediaView((MediaView) ad_view.findViewById(R.id.ad_media));
            ad_view.setHeadlineView(ad_view.findViewById(R.id.ad_headline));
            ad_view.setBodyView(ad_view.findViewById(R.id.ad_body));
            ad_view.setCallToActionView(ad_view.findViewById(R.id.ad_call_to_action));
            ad_view.setIconView(ad_view.findViewById(R.id.ad_app_icon));
            ad_view.setPriceView(ad_view.findViewById(R.id.ad_price));
            ad_view.setStarRatingView(ad_view.findViewById(R.id.ad_stars));
            ad_view.setStoreView(ad_view.findViewById(R.id.ad_store));
            ad_view.setAdvertiserView(ad_view.findViewById(R.id.ad_advertiser));
            ((TextView) ad_view.getHeadlineView()).setText(ad.getHeadline());
            ad_view.getMediaView().setMediaContent(ad.getMediaContent());
            // The visibility values are View constants: 0 is VISIBLE, 4 is INVISIBLE (keeps the
            // slot's space) and 8 is GONE. Each optional field is hidden when the ad supplies null
            // for it.
            if (ad.getBody() == null) {
                ad_view.getBodyView().setVisibility(4);
            } else {
                ad_view.getBodyView().setVisibility(0);
                ((TextView) ad_view.getBodyView()).setText(ad.getBody());
            }
            if (ad.getCallToAction() == null) {
                ad_view.getCallToActionView().setVisibility(4);
            } else {
                ad_view.getCallToActionView().setVisibility(0);
                ((Button) ad_view.getCallToActionView()).setText(ad.getCallToAction());
            }
            if (ad.getIcon() == null) {
                // The icon uses GONE instead of INVISIBLE, so a missing icon collapses its space
                // rather than leaving a gap.
                ad_view.getIconView().setVisibility(8);
            } else {
                ((ImageView) ad_view.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
                ad_view.getIconView().setVisibility(0);
            }
            if (ad.getPrice() == null) {
                ad_view.getPriceView().setVisibility(4);
            } else {
                ad_view.getPriceView().setVisibility(0);
                ((TextView) ad_view.getPriceView()).setText(ad.getPrice());
            }
            if (ad.getStore() == null) {
                ad_view.getStoreView().setVisibility(4);
            } else {
                ad_view.getStoreView().setVisibility(0);
                ((TextView) ad_view.getStoreView()).setText(ad.getStore());
            }
            if (ad.getStarRating() == null) {
                ad_view.getStarRatingView().setVisibility(4);
            } else {
                ((RatingBar) ad_view.getStarRatingView()).setRating(ad.getStarRating().floatValue());
                ad_view.getStarRatingView().setVisibility(0);
            }
            if (ad.getAdvertiser() == null) {
                ad_view.getAdvertiserView().setVisibility(4);
            } else {
                ((TextView) ad_view.getAdvertiserView()).setText(ad.getAdvertiser());
                ad_view.getAdvertiserView().setVisibility(0);
            }
            // The ad is bound after all asset views are registered and filled, so every asset view
            // is known when the ad is attached.
            ad_view.setNativeAd(ad);
            // Clearing the container first means it never holds more than one ad view.
            activity.binding.nativeAdContainer.removeAllViews();
            activity.binding.nativeAdContainer.addView(ad_view);
            return;
        }
        // Reached only when the activity is going away. The unused ad is released here instead of
        // being kept.
        ad.destroy();
    }
}
