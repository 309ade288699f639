/*
 * Reads a boolean from SharedPreferences, using the string resource keyResId as the key. It
 * returns defaultValue, boxed, when the key is absent.
 */
package app.ads.dialog;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceUtils {
    public static Boolean getBooleanPreference(Context context, int keyResId, SharedPreferences preferences, boolean defaultValue) {
        return Boolean.valueOf(preferences.getBoolean(context.getString(keyResId), defaultValue));
    }
}
