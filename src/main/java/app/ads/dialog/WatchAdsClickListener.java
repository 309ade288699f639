// "Watch an ad to play" of an unlock dialog: shows a rewarded ad of the configured network, then plays the history entry or episode.
package app.ads.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;
import com.najlepsieonlinefilmy.data.model.settings.Settings;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.EpisodeDetailsActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import java.util.Random;

import app.player.support.AdClosedListener;
import app.settings.UserSettings;
import app.ui.ConnectionDialogs;
import app.ui.actions.AppodealRewardRelay;
import app.ui.actions.FacebookInterstitialRelay;
import app.ui.actions.IronSourceRewardRelay;
import app.ui.actions.MediaAdClosedListener;
import app.ui.actions.UnityShowRelay;
import app.ui.actions.VideoRewardRelay;
import app.ui.actions.VunglePlayRelay;

/**
 * Each click starts a fresh rewarded ad request on the network named in the settings and dismisses
 * the dialog; what plays afterwards is chosen by kind. Networks that report load or reward to this
 * class go through Reward, and the others go through relay or screen listeners.
 */
public final class WatchAdsClickListener implements View.OnClickListener {
    // 0: anime history entry, 1: serie history entry, 2: episode of the episode details screen.
    public final int kind;
    public final Activity activity;
    public final UserSettings settingsManager;
    /**
     * history and media are null when kind is 2, and episode is null when kind is 0 or 1;
     * playAfterReward reads only the fields that match kind.
     */
    public final History history;
    public final Media media;
    public final LatestEpisodes episode;
    public final Dialog dialog;

    /**
     * Takes the settings manager from the anime screen itself, so the listener reads the same
     * settings that screen uses.
     */
    public WatchAdsClickListener(AnimeDetailsActivity activity, History history, Media media, Dialog dialog) {
        this(0, activity, activity.settingsManager, history, media, null, dialog);
    }

    public WatchAdsClickListener(SerieDetailsActivity activity, History history, Media media, Dialog dialog) {
        this(1, activity, activity.settingsManager, history, media, null, dialog);
    }

    // type names what the episode belongs to; the episode details screen plays serie episodes only.
    public WatchAdsClickListener(EpisodeDetailsActivity activity, LatestEpisodes episode, String type, Dialog dialog) {
        // No history or media is kept here; only the episode is needed to play on the episode
        // details screen.
        this(2, activity, activity.settingsManager, null, null, episode, dialog);
    }

    /**
     * kind must match the activity's real class, because onClick and playAfterReward cast activity
     * according to kind, and a mismatch would throw ClassCastException.
     */
    private WatchAdsClickListener(int kind, Activity activity, UserSettings settingsManager, History history, Media media,
                                  LatestEpisodes episode, Dialog dialog) {
        this.kind = kind;
        this.activity = activity;
        this.settingsManager = settingsManager;
        this.history = history;
        this.media = media;
        this.episode = episode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Settings are read on every tap, so a changed rewarded network takes effect on the next
        // click without rebuilding the listener.
        Settings settings = settingsManager.getSettings();
        String network = settings.getRewardedAdNetwork();
        // With auto, one of the nine networks is drawn uniformly; for example, nextInt(9)
        // returning 2 selects appnext, and that name then matches the branch below like a
        // configured one.
        if (activity.getString(R.string.auto).equals(network)) {
            int[] networks = {R.string.admob, R.string.applovin, R.string.appnext, R.string.appodeal, R.string.facebook,
                    R.string.ironsource, R.string.startapp, R.string.unityads, R.string.vungle};
            network = activity.getString(networks[new Random().nextInt(networks.length)]);
        }
        // A new Reward per click holds the AppLovin or StartApp ad created in its branch, so that
        // ad's load callback can show it.
        Reward reward = new Reward();
        // If the network name matches no branch, nothing is requested and the dialog is simply
        // dismissed, so nothing plays.
        if (activity.getString(R.string.admob).equals(network)) {
            // AdMob loads first and shows only from onAdLoaded; a load error shows the ads failed
            // dialog instead of playing.
            RewardedAd.load(activity, settings.getAdMobId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    // An anime's history entry plays through RewardVideoListener2.
                    rewardedAd.show(activity, kind == 0 ? new RewardVideoListener2((AnimeDetailsActivity) activity, history, media, 0)
                            : new VideoRewardRelay(reward::play));
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    ConnectionDialogs.showAdsFailedDialog(activity);
                }
            });
        } else if (activity.getString(R.string.applovin).equals(network)) {
            MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(settings.getApplovinRewardUnitId(), activity);
            // Must be set before loadAd, since Reward.onAdLoaded calls showAd on this field.
            reward.maxRewardedAd = rewardedAd;
            rewardedAd.setListener(reward);
            rewardedAd.loadAd();
        } else if (activity.getString(R.string.appnext).equals(network)) {
            RewardedVideo video = new RewardedVideo(activity, settings.getAppNextPlacementId());
            // A serie's history entry and the episode details screen's episode play through MediaAdClosedListener and AdClosedListener.
            video.setOnAdClosedCallback(kind == 1 ? new MediaAdClosedListener((SerieDetailsActivity) activity, history, media)
                    : kind == 2 ? new AdClosedListener((EpisodeDetailsActivity) activity, episode) : reward::play);
            // showAd is called straight after loadAd, with no wait for a loaded callback.
            video.loadAd();
            video.showAd();
        } else if (activity.getString(R.string.appodeal).equals(network)) {
            // An anime's history entry plays through RewardedVideoListener2.
            Appodeal.setRewardedVideoCallbacks(kind == 0 ? new RewardedVideoListener2((AnimeDetailsActivity) activity, history, media)
                    : new AppodealRewardRelay(reward::play));
            // The callbacks are set on Appodeal before show, so this click's listener is the one
            // told about the reward.
            Appodeal.show(activity, Appodeal.REWARDED_VIDEO);
        } else if (activity.getString(R.string.facebook).equals(network)) {
            InterstitialAd ad = new InterstitialAd(activity, settings.getFacebookInterstitialId());
            // The relay is built with the ad and reward::play; this branch has no failed dialog of
            // its own.
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(new FacebookInterstitialRelay(ad, reward::play)).build());
        } else if (activity.getString(R.string.ironsource).equals(network)) {
            // The listener is registered before showRewardedVideo, so the reward of this showing
            // reaches reward::play.
            IronSource.setRewardedVideoListener(new IronSourceRewardRelay(reward::play));
            IronSource.showRewardedVideo(settings.getIronsourceRewardPlacement());
        } else if (activity.getString(R.string.startapp).equals(network)) {
            StartAppAd ad = new StartAppAd(activity);
            // Must be set before loadAd, because Reward.onReceiveAd shows this ad.
            reward.startAppAd = ad;
            ad.setVideoListener(kind == 0 ? new RewardVideoListener2((AnimeDetailsActivity) activity, history, media, 0)
                    : new VideoRewardRelay(reward::play));
            ad.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, reward);
        } else if (activity.getString(R.string.unityads).equals(network)) {
            // Unity shows the fixed rewardedVideo placement at once, with no load step and no
            // placement id from settings.
            UnityAds.show(activity, "rewardedVideo", new UnityShowRelay(reward::play));
        } else if (activity.getString(R.string.vungle).equals(network)) {
            // Reward.onAdLoad plays the ad once loaded, and Reward.onError shows the failed
            // dialog.
            Vungle.loadAd(settings.getVunglePlacementId(), reward);
        }
        // Runs as soon as the request starts, before any ad callback, so playback is never tied to
        // the dialog still being open.
        dialog.dismiss();
    }

    // Plays what the dialog was about, once the ad has rewarded the user.
    private void playAfterReward() {
        // Any kind other than 0 or 1 falls to the episode details screen, so kind 2 uses the
        // default branch.
        switch (kind) {
            case 0:
                ((AnimeDetailsActivity) activity).playEpisode(history, media);
                break;
            case 1:
                ((SerieDetailsActivity) activity).playFromHistory(history, media);
                break;
            default:
                ((EpisodeDetailsActivity) activity).playEpisode(episode);
                break;
        }
    }

    // The listener AppLovin's, StartApp's and Vungle's loads report to: the loaded ad is shown, AppLovin's reward plays;
    // the other networks report to relays that play.
    private final class Reward implements MaxRewardedAdListener, AdEventListener, LoadAdCallback {
        /**
         * Both fields stay null unless their network's branch in onClick sets them.
         */
        StartAppAd startAppAd;
        MaxRewardedAd maxRewardedAd;

        /**
         * Referenced as reward::play by the relays, so every network ends in the same
         * playAfterReward.
         */
        void play() {
            playAfterReward();
        }

        @Override
        public void onUserRewarded(MaxAd ad, MaxReward maxReward) {
            // Only the reward plays for AppLovin; the started, completed, displayed, clicked,
            // hidden and display failed events below do nothing.
            play();
        }

        @Override
        public void onRewardedVideoStarted(MaxAd ad) {
        }

        @Override
        public void onRewardedVideoCompleted(MaxAd ad) {
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            // AppLovin shows only after the load succeeds.
            maxRewardedAd.showAd();
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            ConnectionDialogs.showAdsFailedDialog(activity);
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
        }

        @Override
        public void onAdClicked(MaxAd ad) {
        }

        @Override
        public void onAdHidden(MaxAd ad) {
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        }

        @Override
        public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
            // StartApp shows the ad only once it is received; its video listener, set in onClick,
            // handles the reward.
            startAppAd.showAd();
        }

        @Override
        public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
            ConnectionDialogs.showAdsFailedDialog(activity);
        }

        @Override
        public void onAdLoad(String placementId) {
            // Plays the loaded placement with default AdConfig; the relay is given play and
            // ON_AD_END.
            Vungle.playAd(placementId, new AdConfig(), new VunglePlayRelay(this::play, VunglePlayRelay.ON_AD_END));
        }

        @Override
        public void onError(String placementId, VungleException exception) {
            ConnectionDialogs.showAdsFailedDialog(activity);
        }
    }
}
