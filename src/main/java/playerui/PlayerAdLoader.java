package playerui;

import android.app.Activity;

import com.appodeal.ads.Appodeal;

import app.settings.UserSettings;

// Readies the Appodeal ads of the given types for the player, when the server's settings give an Appodeal key.
public final class PlayerAdLoader {

    /**
     * adTypes goes straight to Appodeal.initialize, so it takes Appodeal's ad type flags combined.
     */
    public static void preload(UserSettings settingsManager, Activity activity, int adTypes) {
        String appKey = settingsManager.getSettings().getAppodealKey();
        if (appKey != null) {
            Appodeal.initialize(activity, appKey, adTypes);
        }
    }

}
