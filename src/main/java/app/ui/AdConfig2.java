package app.ui;

import android.util.Base64;

import com.stringcare.library.SC;

import java.nio.charset.StandardCharsets;

/**
 * The SC.b fields are inputs; the URLs and secret below are derived from them once, when the class
 * is loaded.
 */
public abstract class AdConfig2 {

    // Configuration values wrapped with SC.b
    public static final String serverUrlKey = SC.b("aHR0cHM6Ly9yeGR0Y2Z5a3ViaG5qLm5hamZpbG15LmV1L2FwaS8=");
    public static final String clientApiKey = SC.b("YOUR_CLIENT_API_KEY");
    public static final String cookieDomain = SC.b("googleusercontent.com");
    public static final String signingKey = SC.b("MFBVb1BIY20yYmFVTTF4UkJKWDY5WE81VnlTOTE3VlNXQ2VZbWRzdDUzbFRXQ1lZTHYzemZwbkFiM0syRUlJSzhJNXZHZk14SGszOXlFN21DYmJUSXlOVVk5S0w4emllZ0E1S3ozWVpKUVc4SGFvaWdGMWpqSHlLcVNBOGtOckZFUGxDSlpvdWdVM0lmWXl2emR1czA4bFdhSHd5cUlXSHhpODNqcTFuNjNzbDJ0SENVSlpOaXEyRldDQTZmcXJ0Zjd6OU83YVpZb2FIZHJjQ0tyaGJjQkV3Nk5lVnVncVlYaU9wQ291aFdqRU1LZXRKTFVVeHFVd3h0MTd4QXdIWg==");
    public static final String apiSecret = SC.b("YOUR_API_SECRET");
    public static final String fileServerUrlKey = SC.b("aHR0cDovL2h4ZmlsZS5jby9hcGkvZmlsZS8=");

    // Decoded values
    public static final String primaryBaseUrl = new String(Base64.decode("aHR0cHM6Ly9hcGkudGhlbW92aWVkYi5vcmcvMy8=".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));

    /**
     * These derived fields must stay below the SC.b fields they read, because static initialisers
     * run in source order.
     */
    public static final String secondaryBaseUrl = revealAndDecode(serverUrlKey);

    public static final String tertiaryBaseUrl = new String(Base64.decode("aHR0cHM6Ly9yZXN0Lm9wZW5zdWJ0aXRsZXMub3JnLw==".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));

    public static final String signingSecret = revealAndDecode(signingKey);

    public static final String fileBaseUrl = revealAndDecode(fileServerUrlKey);

    // Reveals a value with SC.c and Base64-decodes the result
    private static String revealAndDecode(String encoded) {
        // If SC.c returns text that is not valid Base64, decode throws IllegalArgumentException
        // and class initialisation fails.
        byte[] decoded = Base64.decode(SC.c(encoded).getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        // Uses the platform default charset, which is UTF-8 on Android.
        return new String(decoded);
    }

    // Mutable application values
    public static String currentSearch = "";
    public static String appName = "EasyPlex";
    public static String currentFilter = "";

    // User agent the link resolvers send
    public static String defaultAgent = "Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Mobile Safari/537.36";

    // Header and user agent of the stream last chosen
    public static String streamHeader;
    public static String streamUserAgent;

    // Title and url of the link last chosen
    public static String lastTitle;
    public static String lastUrl;

    // Player parameters of the episode last opened
    public static String playerParam;
    public static String playerExtra;

}
