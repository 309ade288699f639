/*
 * Tells whether a uid equals the stored user id; a null uid throws NullPointerException.
 */
package app.ads.dialog;

import app.settings.UserSettings;

public final class UserMatcher {
    public static boolean isCurrentUser(UserSettings userSettings, String userUid) {
        String currentUid = userSettings.getSettings().getUserId();
        return userUid.equals(currentUid);
    }
}
