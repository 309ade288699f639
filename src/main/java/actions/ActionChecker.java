package actions;

import app.settings.UserSettings;

// Tells whether the ad network the server's settings name is the given one, or may be ("Auto").
public final class ActionChecker {

    // "Auto" picks one of the networks when an ad is shown, so each of them counts as named.
    public static boolean matches(UserSettings settingsManager, String network) {
        String named = settingsManager.getSettings().getAdNetwork();
        // A null setting matches no network, since neither equals call can then be true.
        return network.equals(named) || "Auto".equals(named);
    }

}
