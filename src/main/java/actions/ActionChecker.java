package actions;

import app.settings.UserSettings;

// Tells whether the ad network the server's settings name is the given one.
public final class ActionChecker {

    public static boolean matches(UserSettings settingsManager, String network) {
        return network.equals(settingsManager.getSettings().getAdNetwork());
    }

}
