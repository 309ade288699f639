package com.najlepsieonlinefilmy.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.najlepsieonlinefilmy.data.model.auth.Login;

// Keeps the signed-in user's access token in shared preferences.
public class TokenManager {

    private static final String KEY = "token";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    private String cachedJson;
    private Login cached;

    public TokenManager(Context context) {
        this.prefs = context.getSharedPreferences("token_prefs", Context.MODE_PRIVATE);
    }

    public void saveToken(Login token) {
        // apply writes to disk in the background. A getToken call right after already sees the new
        // value through the in-memory preferences.
        prefs.edit().putString(KEY, gson.toJson(token)).apply();
    }

    /**
     * The stored token; without one, an empty token whose access token is null.
     */
    public Login getToken() {
        // A missing key gives a fresh Login on every call, never the cached one.
        String json = prefs.getString(KEY, null);
        if (json == null) {
            return new Login();
        }
        // The parsed value is reused while the stored text is unchanged.
        if (!json.equals(cachedJson)) {
            cached = gson.fromJson(json, Login.class);
            cachedJson = json;
        }
        return cached;
    }
}
