/*
 * Returns the session key from stored user settings. The settings are read before owner is
 * checked, so a null owner throws only after that read.
 */
package app.ads.dialog;

import extractor.AdCallbackOwner;
import app.settings.UserSettings;

import java.util.Objects;

public final class SessionHelper {
    public static String getSessionKey(UserSettings userSettings, AdCallbackOwner owner) {
        String sessionKey = userSettings.getSettings().getSessionKey();
        Objects.requireNonNull(owner);
        return sessionKey;
    }
}
