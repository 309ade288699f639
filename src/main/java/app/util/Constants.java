// Constant keys shared by the app's screens.
package app.util;

/**
 * Changing the key's value loses every access code already saved under the old one.
 */
public final class Constants {

    // Preference key under which an accepted access code is saved.
    public static final String ACCESS_CODE = "access_code";
}
