package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.najlepsieonlinefilmy.data.model.auth.UserAuthInfo;

// The auth manager: keeps the signed-in user's account (id, premium ...) in shared preferences.
public class ConfigSource {

    /**
     * Key under which the account is stored as Gson JSON.
     */
    private static final String KEY = "user";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    /**
     * Holds the text that cached was parsed from; the two change together.
     */
    private String cachedJson;
    private UserAuthInfo cached;

    public ConfigSource(Context context) {
        this.prefs = context.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE);
    }

    public void saveUserInfo(UserAuthInfo userInfo) {
        // apply writes to disk later but updates the in-memory values at once, so a getUserInfo
        // right after sees the new account.
        prefs.edit().putString(KEY, gson.toJson(userInfo)).apply();
    }

    /**
     * The stored account; without one, an empty account (no id, not premium).
     */
    public UserAuthInfo getUserInfo() {
        String json = prefs.getString(KEY, null);
        if (json == null) {
            // A new empty object on each call; it is never cached.
            return new UserAuthInfo();
        }
        // The parsed value is reused while the stored text is unchanged.
        if (!json.equals(cachedJson)) {
            cached = gson.fromJson(json, UserAuthInfo.class);
            cachedJson = json;
        }
        // The same instance until the stored text changes, so a caller's change to it is seen by
        // later callers.
        return cached;
    }
}
