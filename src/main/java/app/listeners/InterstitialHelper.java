/*
 * Gates a title on the user's and the title's premium flags and plays it. When watching ads
 * unlocks titles, a free user first gets the unlock dialog. The dialog's watch button hands the
 * title to a new InterstitialOwner, which reads the ad network from the settings and registers
 * that network's listener. onInterstitialClosed then starts the player on the title's first link.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import app.settings.UserSettings;
import app.ui.AnimeUtils;
import app.ui.ConnectionDialogs;
import config.ConfigSource;

// Plays a title behind the play gate, showing a free user an interstitial of the configured network (AppLovin or IronSource) first.
public class InterstitialHelper {
    public final Activity activity;
    public final UserSettings config;
    public final ConfigSource authManager;

    public InterstitialHelper(Activity activity, UserSettings config, ConfigSource authManager) {
        this.activity = activity;
        this.config = config;
        this.authManager = authManager;
    }

    public UserSettings getConfig() {
        return config;
    }

    // Premium titles play for premium users; free users who may unlock with ads get the watch-an-ad dialog.
    public void play(Media media) {
        // Same order as the adapters' gates: a premium user with a title whose premium is 0 misses
        // the first two branches and plays through the third, and a free user with a premium title
        // gets the premium dialog.
        int userPremium = authManager.getUserInfo().getPremium();
        if (media.getPremium() == 1 && userPremium == 1) {
            onInterstitialClosed(this, media);
        } else if (config.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1 && userPremium == 0) {
            InterstitialOwner owner = new InterstitialOwner(this);
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.watch_to_unlock);
            dialog.setCancelable(false);
            // The ad for this title is requested first and the dialog is closed afterwards.
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(v -> {
                owner.showAd(media);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ClickListener(owner, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } else if (media.getPremium() == 0) {
            onInterstitialClosed(this, media);
        } else {
            ConnectionDialogs.showPremiumDialog(activity);
        }
    }

    // The ad is over: the title's first link plays.
    public static void onInterstitialClosed(InterstitialHelper helper, Media media) {
        // A title without links gets the no-stream dialog, so get(0) below is reached only when
        // there is at least one link.
        if (media.getVideos() == null || media.getVideos().isEmpty()) {
            ConnectionDialogs.showNoStreamDialog(helper.activity);
            return;
        }
        AnimeUtils.startPlayer(helper.activity, media, media.getVideos().get(0).getLink());
    }

    // The owner of one watch-an-ad dialog; its ad listeners hand the title back to the helper.
    public static class InterstitialOwner {
        public final InterstitialHelper helper;

        public InterstitialOwner(InterstitialHelper helper) {
            this.helper = helper;
        }

        public InterstitialHelper getHelper() {
            return helper;
        }

        public void showAd(Media media) {
            String network = helper.config.getSettings().getAdNetwork();
            // The network name must match exactly. IronSource gets its listener before the load
            // starts, so the load and close events reach it.
            if ("Ironsource".equals(network)) {
                IronSource.setInterstitialListener(new IronSourceCloseListener(this, media));
                IronSource.loadInterstitial();
            } else if (helper.activity.getString(R.string.applovin).equals(network)) {
                MaxInterstitialAd ad = new MaxInterstitialAd(helper.config.getSettings().getAdUnitId(), helper.activity);
                ad.setListener(new AdHiddenListener(this, media));
                ad.loadAd();
                ad.showAd();
            } else {
                // Any other network setting, including none, plays the title without an ad.
                onInterstitialClosed(helper, media);
            }
        }
    }
}
