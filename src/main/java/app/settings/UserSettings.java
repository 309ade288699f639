package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.najlepsieonlinefilmy.data.model.settings.Settings;

// The settings manager: keeps the settings the app's server sends in shared preferences.
public class UserSettings {

    private static final String KEY = "settings";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    private String cachedJson;
    private Settings cached;

    public UserSettings(Context context) {
        // A private file shared by every instance, so a save through one is read by all.
        this.prefs = context.getSharedPreferences("settings_prefs", Context.MODE_PRIVATE);
    }

    public void saveSettings(Settings settings) {
        // apply writes to disk later, but the in-memory preferences change at once, so a read
        // right after sees the new settings.
        prefs.edit().putString(KEY, gson.toJson(settings)).apply();
    }

    /**
     * The stored settings; before the server's settings are saved, empty settings.
     */
    public Settings getSettings() {
        String json = prefs.getString(KEY, null);
        if (json == null) {
            // A new empty Settings each call; it is never cached, so changes to it are lost.
            return new Settings();
        }
        // The parsed value is reused while the stored text is unchanged.
        if (!json.equals(cachedJson)) {
            cached = gson.fromJson(json, Settings.class);
            cachedJson = json;
        }
        // Callers get the same instance while the stored text is unchanged, so a change made by
        // one caller is seen by the others.
        return cached;
    }
}
