/*
 * Fills the details activity's native ad layout once the Audience Network native ad finishes
 * loading. Only onAdLoaded acts; the error, click, impression and media callbacks are empty. It
 * shares state held on the activity: the nativeAd it compares against, the binding with the ad
 * layout and choices container, and the adOptionsView and nativeAdMedia fields it assigns. The old
 * view registration is cleared first, then the options view and texts are set, the views are
 * registered, and the component tags come last.
 */
package app.ads.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import logging.Logger;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

import java.util.ArrayList;
import java.util.Objects;

public class NativeAdLoadListener implements NativeAdListener {
    public final AnimeDetailsActivity activity;

    public NativeAdLoadListener(AnimeDetailsActivity animeDetailsActivity) {
        this.activity = animeDetailsActivity;
    }

    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
    }

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
    }

    @Override // com.facebook.ads.NativeAdListener
    public void onMediaDownloaded(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        NativeAdBase nativeAdBase = this.activity.nativeAd;
        // Callbacks for any ad other than the one the activity currently holds are ignored.
        // Nothing happens if the activity holds no ad.
        if (nativeAdBase != null && nativeAdBase == ad) {
            // Clears any earlier registration before registerViewForInteraction is called again
            // below.
            nativeAdBase.unregisterView();
            // The choices container can be absent. In that case no AdOptionsView is created and
            // the rest of the layout is still filled.
            if (this.activity.binding.adChoicesContainer != null) {
                AnimeDetailsActivity animeDetailsActivity = this.activity;
                animeDetailsActivity.adOptionsView = new AdOptionsView(animeDetailsActivity, animeDetailsActivity.nativeAd, animeDetailsActivity.binding.nativeAdLayout);
                // Emptying the container before adding keeps a single options view in it if this
                // callback runs again.
                this.activity.binding.adChoicesContainer.removeAllViews();
                AnimeDetailsActivity animeDetailsActivity2 = this.activity;
                animeDetailsActivity2.binding.adChoicesContainer.addView(animeDetailsActivity2.adOptionsView, 0);
            }
            AnimeDetailsActivity animeDetailsActivity3 = this.activity;
            NativeAd nativeAd = animeDetailsActivity3.nativeAd;
            View view = animeDetailsActivity3.binding.nativeAdLayout;
            Objects.requireNonNull(animeDetailsActivity3);
            Logger.debug("Aspect ratio of ad: %s", nativeAd.getAspectRatio());
            // All lookups are by id inside nativeAdLayout. The icon slot is a MediaView and is
            // later passed to registration as the icon view.
            MediaView mediaView = (MediaView) view.findViewById(R.id.native_ad_icon);
            TextView advertiserView = (TextView) view.findViewById(R.id.native_ad_title);
            TextView bodyView = (TextView) view.findViewById(R.id.native_ad_body);
            TextView sponsoredLabelView = (TextView) view.findViewById(R.id.native_ad_sponsored_label);
            TextView socialContextView = (TextView) view.findViewById(R.id.native_ad_social_context);
            Button button = (Button) view.findViewById(R.id.native_ad_call_to_action);
            animeDetailsActivity3.nativeAdMedia = (MediaView) view.findViewById(R.id.native_ad_media);
            animeDetailsActivity3.nativeAdMedia.setListener(new MediaViewLogger());
            socialContextView.setText(nativeAd.getAdSocialContext());
            button.setText(nativeAd.getAdCallToAction());
            // 0 is View.VISIBLE and 4 is View.INVISIBLE. Without a call to action, the button is
            // hidden but keeps its space in the layout.
            button.setVisibility(nativeAd.hasCallToAction() ? 0 : 4);
            advertiserView.setText(nativeAd.getAdvertiserName());
            bodyView.setText(nativeAd.getAdBodyText());
            sponsoredLabelView.setText(R.string.sponsored);
            // Only the icon, the main media and the button are made clickable. The title, body and
            // social text views are left out of this list.
            ArrayList<View> arrayList = new ArrayList<>();
            arrayList.add(mediaView);
            arrayList.add(animeDetailsActivity3.nativeAdMedia);
            arrayList.add(button);
            // The arguments are the whole layout, the main media view, the icon view and the list
            // of clickable views.
            nativeAd.registerViewForInteraction(animeDetailsActivity3.binding.nativeAdLayout, animeDetailsActivity3.nativeAdMedia, mediaView, arrayList);
            // Each filled view is tagged with its ad component role. This runs after registration.
            NativeAdBase.NativeComponentTag.tagView(mediaView, NativeAdBase.NativeComponentTag.AD_ICON);
            NativeAdBase.NativeComponentTag.tagView(advertiserView, NativeAdBase.NativeComponentTag.AD_TITLE);
            NativeAdBase.NativeComponentTag.tagView(bodyView, NativeAdBase.NativeComponentTag.AD_BODY);
            NativeAdBase.NativeComponentTag.tagView(socialContextView, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
            NativeAdBase.NativeComponentTag.tagView(button, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
        }
    }
}
