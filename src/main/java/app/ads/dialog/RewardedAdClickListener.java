/*
 * Handles a tap in a dialog by starting a rewarded ad from the network named in the app settings,
 * then dismissing the dialog. The constructor that is used fixes kind. Kind decides whether holder
 * is read as an AdsManagerHandler tied to an anime details screen or as a DetailAdSourceKeys tied
 * to a serie details screen. onClick reads the network name, matches it against resource strings
 * or fixed names, and starts that SDK's load or show calls. The matching listener receives flag,
 * callback and position, so the reward is handled later and outside this class. The two branches
 * mirror each other network by network, differing only in listener classes and in the activity
 * type they cast to.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.ironsource.mediationsdk.IronSource;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.episodes.EpisodeItem;
import series.DetailAdSource;
import series.DetailAdmobFullScreenCallback;
import series.DetailApplovinListener;
import series.DetailAppodealListener;
import series.DetailFacebookAdListener;
import series.DetailIronSourceListener;
import series.DetailStartAppLoadListener;
import series.DetailStartAppVideoListener;
import series.DetailUnityShowListener;
import series.DetailVungleLoadListener;
import series.DetailVunglePlayListener;

public final class RewardedAdClickListener implements View.OnClickListener {

    // 0 = anime details screen, 1 = serie details screen
    public final int kind;
    /**
     * Holds either an AdsManagerHandler (kind 0) or a DetailAdSourceKeys (kind 1). onClick casts it
     * according to kind, so kind and holder must always be set together, as the two constructors
     * do.
     */
    public final Object holder;
    /**
     * Never called here; it is only handed on to whichever network listener is created.
     */
    public final EpisodeItem callback;
    /**
     * Forwarded to the network listeners together with callback; onClick never reads it for
     * itself.
     */
    public final int position;
    /**
     * Only forwarded; onClick never branches on it.
     */
    public final boolean flag;
    /**
     * Dismissed at the end of both branches whatever happens, including when no network matches or
     * the AdMob ad is missing.
     */
    public final Dialog dialog;

    /**
     * Serie details variant: kind 1 sends onClick into the default branch.
     */
    public RewardedAdClickListener(DetailAdSource.DetailAdSourceKeys holder, EpisodeItem callback, int position, boolean flag, Dialog dialog) {
        kind = 1;
        this.holder = holder;
        this.callback = callback;
        this.position = position;
        this.flag = flag;
        this.dialog = dialog;
    }

    /**
     * Anime details variant: kind 0 selects the first case.
     */
    public RewardedAdClickListener(AdsManager.AdsManagerHandler holder, EpisodeItem callback, int position, boolean flag, Dialog dialog) {
        kind = 0;
        this.holder = holder;
        this.callback = callback;
        this.position = position;
        this.flag = flag;
        this.dialog = dialog;
    }



    @Override
    public void onClick(View v) {
        // Any kind other than 0 falls into default, but the constructors only ever produce 0 or 1.
        switch (kind){
            case 0:{
                AdsManager.AdsManagerHandler outer = (AdsManager.AdsManagerHandler) holder;
                // The comparisons below call equals on the constant side, so a null network name
                // matches no branch and only the dialog dismissal runs.
                String adSource = outer.getOuter()
                        .getSettings()
                        .getSettings()
                        .getRewardedAdNetwork();

                // Some networks are matched by resource string and others by the exact literals
                // "Vungle", "AppNext" and "Ironsource"; these matches are case-sensitive, so
                // "vungle" would match nothing.
                if (outer.getOuter().getActivity().getString(R.string.applovin).equals(adSource)) {
                    // Stores a MaxRewardedAd on outer, replacing any earlier one; the cast throws
                    // ClassCastException unless the activity really is an AnimeDetailsActivity.
                    outer.getOuter().setMaxRewardedAd(MaxRewardedAd.getInstance(outer.getOuter()
                            .getSettings()
                            .getSettings()
                            .getApplovinRewardUnitId(), (AnimeDetailsActivity) outer.getOuter().getActivity()));

                    // showAd runs only if isReady is already true right after loadAd is called.
                    // The listener is attached after this check, so events fired before
                    // setListener are not seen by RewardedVideoListener3.
                    outer.getOuter().getMaxRewardedAd().loadAd();
                    if (outer.getOuter().getMaxRewardedAd().isReady()) {
                        outer.getOuter().getMaxRewardedAd().showAd();
                    }

                    outer.getOuter().getMaxRewardedAd().setListener(new RewardedVideoListener3(outer, flag, callback, position));

                } else if ("Vungle".equals(adSource)) {

                    // The play request follows the load request at once, instead of being made
                    // from AdLoadCallback.
                    Vungle.loadAd(outer.getOuter().getSettings().getSettings().getVunglePlacementId(), new AdLoadCallback(outer));
                    Vungle.playAd(outer.getOuter().getSettings().getSettings().getVunglePlacementId(),new AdConfig(), new AdEndHandler(outer, flag, callback, position));

                } else if ("AppNext".equals(adSource)) {
                    // A new AppNext ad is created on every tap, and load and show are called
                    // before any callback is attached.
                    RewardedVideo rewardedVideo = new RewardedVideo(outer.getOuter().getActivity(), outer.getOuter().getSettings().getSettings().getAppNextPlacementId());
                    rewardedVideo.loadAd();
                    rewardedVideo.showAd();
                    rewardedVideo.setOnAdLoadedCallback((bannerId, creativeType) -> {
                    });
                    rewardedVideo.setOnAdOpenedCallback(() -> {

                    });
                    rewardedVideo.setOnAdClickedCallback(() -> {

                    });
                    // The closed callback is the only one that does work; the other AppNext
                    // callbacks are empty lambdas.
                    rewardedVideo.setOnAdClosedCallback(new AdClosedHandler(outer, flag, callback, position));
                    rewardedVideo.setOnAdErrorCallback(error -> {
                    });
                    rewardedVideo.setOnVideoEndedCallback(() -> {
                    });


                } else if ("Ironsource".equals(adSource)) {
                    // Both IronSource calls are static, so each tap re-registers the listener for
                    // the whole process and replaces the previous one.
                    IronSource.showRewardedVideo(outer.getOuter().getSettings().getSettings().getIronsourceRewardPlacement());
                    IronSource.setRewardedVideoListener(new RewardVideoListener(outer, flag, callback, position));

                } else if (outer.getOuter().getActivity().getString(R.string.startapp).equals(adSource)) {

                    outer.getOuter().setStartAppAd(new StartAppAd(outer.getOuter().getActivity()));
                    // The trailing 0 marks this StartApp use; the AdMob branch builds the same
                    // listener class with 1.
                    outer.getOuter().getStartAppAd().setVideoListener(new StartAppVideoListener(outer, flag, callback, position, 0));
                    // The video listener is set before loading; showing is left to
                    // StartAppAdListener.
                    outer.getOuter().getStartAppAd().loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new StartAppAdListener(outer));


                } else if (outer.getOuter().getActivity().getString(R.string.unityads).equals(adSource)) {
                    // If Unity Ads is not ready, nothing is shown and no message appears; only the
                    // dialog is dismissed. "rewardedVideo" is the fixed placement name passed to
                    // show.
                    if (UnityAdsImplementation.isReady()) {
                        UnityAds.show((AnimeDetailsActivity) outer.getOuter().getActivity(), "rewardedVideo", new UnityAdsShowListener(outer, flag, callback, position));
                    }

                } else if (outer.getOuter().getActivity().getString(R.string.admob).equals(adSource)) {

                    // No AdMob load happens here, so the ad must already be held by outer; null
                    // means it was never loaded or not yet stored.
                    if (outer.getOuter().getAdmobAd() == null) {
                        Toast.makeText(outer.getOuter().getActivity(), "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();

                    } else {
                        outer.getOuter().getAdmobAd().setFullScreenContentCallback(new FullScreenAdCallback(outer));


                        // The StartApp video listener class, built with mode 1, serves as the
                        // AdMob reward listener.
                        outer.getOuter().getAdmobAd().show(((AnimeDetailsActivity) outer.getOuter().getActivity()), new StartAppVideoListener(outer, flag, callback, position, 1));
                    }

                } else if (outer.getOuter().getActivity().getString(R.string.appodeal).equals(adSource)) {

                    // Appodeal is shown before its callbacks are registered; the registration is
                    // static and replaced on each tap.
                    Appodeal.show(((AnimeDetailsActivity) outer.getOuter().getActivity()), Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new VideoRewardListener(outer, flag, callback, position));

                } else if (outer.getOuter().getActivity().getString(R.string.facebook).equals(adSource)) {
                    // This branch builds an interstitial from the interstitial id instead of a
                    // rewarded ad, and it only starts an asynchronous load.
                    com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(outer.getOuter().getActivity(), outer.getOuter().getSettings().getSettings().getFacebookInterstitialId());

                    // The listener gets the ad object as well as the reward arguments, so whatever
                    // follows the load is handled inside FacebookAdListener.
                    FacebookAdListener adListener = new FacebookAdListener(outer, interstitialAd, flag, callback, position);

                    com.facebook.ads.InterstitialAd.InterstitialAdLoadConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(adListener).build();
                    interstitialAd.loadAd(loadAdConfig);
                }


                // Runs after every network branch, so the ad plays, or fails, through its
                // listeners after the dialog is gone.
                dialog.dismiss();
                break;
            }
            default:{
                // Same network sequence as case 0, using the Detail listener classes and the serie
                // details activity.
                DetailAdSource.DetailAdSourceKeys outer = (DetailAdSource.DetailAdSourceKeys) holder;
                String adSource = outer.getOuter()
                        .getSettings()
                        .getSettings()
                        .getRewardedAdNetwork();
                if (outer.getOuter().getActivity().getString(R.string.applovin).equals(adSource)) {
                    // The cast needs the activity to be a SerieDetailsActivity; any other type
                    // throws ClassCastException.
                    outer.getOuter().setMaxRewardedAd(MaxRewardedAd.getInstance(outer.getOuter().getSettings().getSettings().getApplovinRewardUnitId(), (SerieDetailsActivity) outer.getOuter().getActivity()));
                    outer.getOuter().getMaxRewardedAd().loadAd();
                    if (outer.getOuter().getMaxRewardedAd().isReady()) {
                        outer.getOuter().getMaxRewardedAd().showAd();
                    }

                    outer.getOuter().getMaxRewardedAd().setListener(new DetailApplovinListener(outer, flag, callback, position));

                } else if ("Vungle".equals(adSource)) {
                    // As in case 0, play is requested right after load, without waiting for
                    // DetailVungleLoadListener.
                    Vungle.loadAd(outer.getOuter().getSettings().getSettings().getVunglePlacementId(), new DetailVungleLoadListener(outer));
                    Vungle.playAd(outer.getOuter().getSettings().getSettings().getVunglePlacementId(), new AdConfig(), new DetailVunglePlayListener(outer, flag, callback, position));

                } else if ("AppNext".equals(adSource)) {
                    RewardedVideo rewardedVideo = new RewardedVideo(outer.getOuter().getActivity(), outer.getOuter().getSettings().getSettings().getAppNextPlacementId());
                    rewardedVideo.loadAd();
                    rewardedVideo.showAd();
                    rewardedVideo.setOnAdLoadedCallback((bannerId, creativeType) -> {
                    });
                    rewardedVideo.setOnAdOpenedCallback(() -> {
                    });
                    rewardedVideo.setOnAdClickedCallback(() -> {
                    });
                    // The same AdClosedHandler class as in case 0, built here from the
                    // DetailAdSourceKeys holder.
                    rewardedVideo.setOnAdClosedCallback(new AdClosedHandler(outer, flag, callback, position));
                    rewardedVideo.setOnAdErrorCallback(error -> {
                    });
                    rewardedVideo.setOnVideoEndedCallback(() -> {
                    });


                } else if ("Ironsource".equals(adSource)) {
                    IronSource.showRewardedVideo(outer.getOuter().getSettings().getSettings().getIronsourceRewardPlacement());
                    // The static registration replaces whatever listener the previous tap
                    // installed, including one from the anime branch.
                    IronSource.setRewardedVideoListener(new DetailIronSourceListener(outer, flag, callback, position));

                } else if (outer.getOuter().getActivity().getString(R.string.startapp).equals(adSource)) {
                    outer.getOuter().setStartAppAd(new StartAppAd(outer.getOuter().getActivity()));
                    // Mode 0 here and mode 1 in the AdMob branch below distinguish the two uses of
                    // DetailStartAppVideoListener.
                    outer.getOuter().getStartAppAd().setVideoListener(new DetailStartAppVideoListener(outer, flag, callback, position, 0));
                    outer.getOuter().getStartAppAd().loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new DetailStartAppLoadListener(outer));


                } else if (outer.getOuter().getActivity().getString(R.string.unityads).equals(adSource)) {
                    // If Unity Ads is not ready, the tap only closes the dialog.
                    if (UnityAdsImplementation.isReady()) {
                        UnityAds.show((SerieDetailsActivity) outer.getOuter().getActivity(), "rewardedVideo", new DetailUnityShowListener(outer, flag, callback, position));
                    }

                } else if (outer.getOuter().getActivity().getString(R.string.admob).equals(adSource)) {
                    // Shows a short toast when no preloaded AdMob ad is held; the dialog is still
                    // dismissed afterwards.
                    if (outer.getOuter().getAdmobAd() == null) {
                        Toast.makeText(outer.getOuter().getActivity(), "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();

                    } else {
                        outer.getOuter().getAdmobAd().setFullScreenContentCallback(new DetailAdmobFullScreenCallback(outer));

                        // The reward listener is built with mode 1, paired with the full-screen
                        // callback set just above.
                        outer.getOuter().getAdmobAd().show(((SerieDetailsActivity) outer.getOuter().getActivity()), new DetailStartAppVideoListener(outer, flag, callback, position, 1));
                    }

                } else if (outer.getOuter().getActivity().getString(R.string.appodeal).equals(adSource)) {

                    Appodeal.show(((SerieDetailsActivity) outer.getOuter().getActivity()), Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new DetailAppodealListener(outer, flag, callback, position));

                } else if (outer.getOuter().getActivity().getString(R.string.facebook).equals(adSource)) {
                    // As in case 0, an interstitial is loaded asynchronously and nothing is shown
                    // directly here.
                    com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(outer.getOuter().getActivity(), outer.getOuter().getSettings().getSettings().getFacebookInterstitialId());

                    DetailFacebookAdListener adListener = new DetailFacebookAdListener(outer, interstitialAd, flag, callback, position);
                    com.facebook.ads.InterstitialAd.InterstitialAdLoadConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(adListener).build();
                    interstitialAd.loadAd(loadAdConfig);

                }
                // Last case, so no break is needed; the dismissal happens even when no network
                // matched.
                dialog.dismiss();
            }
        }
    }
}
