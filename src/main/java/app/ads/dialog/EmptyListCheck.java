/*
 * Returns true when the settings' ad unit id is an empty string; a null id makes isEmpty throw
 * NullPointerException.
 */
package app.ads.dialog;

import app.settings.UserSettings;

public final class EmptyListCheck {

    public static boolean isAdUnitIdEmpty(UserSettings cfg) {
        return cfg.getSettings().getAdUnitId().isEmpty();
    }
}
