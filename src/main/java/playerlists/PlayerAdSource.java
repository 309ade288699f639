package playerlists;

import android.content.Context;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.startapp.sdk.adsbase.StartAppAd;

import app.settings.UserSettings;

/** Player ad host: the player, settings and preloaded ads shown before a suggested media plays. */
public class PlayerAdSource {
    /**
     * Typed as Context, yet every listener casts it to EasyPlexMainPlayer when its ad callback
     * runs.
     */
    public Context player;
    public Context context;
    public UserSettings settings;
    public MaxInterstitialAd applovinAd;
    public StartAppAd startAppAd;

    /** A row of the host's list; owner is the host whose ads it shows. */
    public static class PlayerAdHandler {
        public PlayerAdSource owner;
    }
}
