/*
 * Holds the server configuration as Gson parses it. Each getter returns its field exactly as sent,
 * with no parsing, trimming or defaults applied. Missing keys leave int fields at 0 and string
 * fields null. No field carries @Expose, so a Gson instance built with
 * excludeFieldsWithoutExposeAnnotation would skip all of them; this class needs a default Gson.
 * Only apiKey and userId are public, and the rest are reached through getters.
 */
package com.najlepsieonlinefilmy.data.model.settings;

import com.google.gson.annotations.SerializedName;

// Gson model of the settings the app's server sends: ad networks and their ids, unlock and player options, keys and links.
public class Settings {

    /**
     * Public, and the class declares no getter for it, so callers read the field directly.
     */
    @SerializedName("api_key")
    public String apiKey;

    /**
     * cookie, host and proxy are plain strings. Nothing here checks their format, so an empty or
     * malformed value reaches callers as is.
     */
    @SerializedName("cookie")
    private String cookie;

    @SerializedName("host")
    private String host;

    @SerializedName("proxy")
    private String proxy;

    /**
     * Public and also returned by getUserId. A JSON number is read into this String as its text,
     * so 7 becomes "7".
     */
    @SerializedName("user_id")
    public String userId;

    @SerializedName("access_code")
    private String accessCode;
    /**
     * Several settings come in pairs of an int switch and a string, such as adImageEnabled with
     * adImageUrl, or admobNativeEnabled with admobNativeUnitId. The class never checks one against
     * the other, so a switch of 1 can arrive with a null string.
     */
    @SerializedName("ad_image_enabled")
    private int adImageEnabled;
    @SerializedName("ad_image_url")
    private String adImageUrl;
    @SerializedName("ad_mob_id")
    private String adMobId;
    @SerializedName("admob_interstitial_id")
    private String admobInterstitialId;
    @SerializedName("admob_native_enabled")
    private int admobNativeEnabled;
    @SerializedName("admob_native_unit_id")
    private String admobNativeUnitId;
    /**
     * adNetwork and rewardedAdNetwork are free strings. Nothing here folds case or trims them, so
     * any comparison sees exactly the text the server sent.
     */
    @SerializedName("ad_network")
    private String adNetwork;
    @SerializedName("ads_enabled")
    private int adsEnabled;
    @SerializedName("ad_unit_id")
    private String adUnitId;
    @SerializedName("applovin_banner_unit_id")
    private String applovinBannerUnitId;
    @SerializedName("applovin_enabled")
    private int applovinEnabled;
    @SerializedName("applovin_reward_unit_id")
    private String applovinRewardUnitId;
    @SerializedName("app_name")
    private String appName;
    @SerializedName("app_next_placement_id")
    private String appNextPlacementId;
    @SerializedName("appodeal_banner")
    private int appodealBanner;
    @SerializedName("appodeal_interstitial")
    private int appodealInterstitial;
    @SerializedName("appodeal_key")
    private String appodealKey;
    @SerializedName("app_url")
    private String appUrl;
    @SerializedName("default_cast_option")
    private String defaultCastOption;
    /**
     * enableAuth, enableRewardedAds, enableWebview and externalPlayers are ints, not booleans, so
     * values other than 0 and 1 pass through unchanged.
     */
    @SerializedName("enable_auth")
    private int enableAuth;
    @SerializedName("enable_rewarded_ads")
    private int enableRewardedAds;
    @SerializedName("enable_webview")
    private int enableWebview;
    @SerializedName("external_players")
    private int externalPlayers;
    /**
     * extractorConfig and extractorKey are opaque strings handed on unchanged. This class neither
     * decodes nor checks them.
     */
    @SerializedName("extractor_config")
    private String extractorConfig;
    @SerializedName("extractor_key")
    private String extractorKey;
    @SerializedName("facebook_interstitial_id")
    private String facebookInterstitialId;
    @SerializedName("facebook_native_enabled")
    private int facebookNativeEnabled;
    @SerializedName("facebook_native_unit_id")
    private String facebookNativeUnitId;
    @SerializedName("favorite_online")
    private int favoriteOnline;
    @SerializedName("interstitial_id")
    private String interstitialId;
    @SerializedName("iron_source_app_key")
    private String ironSourceAppKey;
    @SerializedName("ironsource_banner")
    private int ironsourceBanner;
    @SerializedName("ironsource_banner_placement_name")
    private String ironsourceBannerPlacementName;
    @SerializedName("ironsource_interstitial")
    private int ironsourceInterstitial;
    @SerializedName("ironsource_interstitial_placement")
    private String ironsourceInterstitialPlacement;
    @SerializedName("iron_source_key")
    private String ironSourceKey;
    @SerializedName("ironsource_reward_placement")
    private String ironsourceRewardPlacement;
    /**
     * An int read as sent, 0 when the key is absent.
     */
    @SerializedName("next_episode_timer")
    private int nextEpisodeTimer;
    @SerializedName("payment_method")
    private String paymentMethod;
    @SerializedName("paypal_client_id")
    private String paypalClientId;
    @SerializedName("picker_enabled")
    private int pickerEnabled;
    @SerializedName("referer")
    private String referer;
    /**
     * resumeMode, sourceQuality and subtitlesSetting are int codes. This class gives no meaning to
     * their values and does not range-check them.
     */
    @SerializedName("resume_mode")
    private int resumeMode;
    @SerializedName("rewarded_ad_network")
    private String rewardedAdNetwork;
    @SerializedName("session_key")
    private String sessionKey;
    @SerializedName("source_quality")
    private int sourceQuality;
    @SerializedName("startapp_banner")
    private int startappBanner;
    @SerializedName("start_app_id")
    private String startAppId;
    @SerializedName("startapp_interstitial")
    private int startappInterstitial;
    @SerializedName("streaming")
    private int streaming;
    @SerializedName("streaming_key")
    private String streamingKey;
    /**
     * Like the other switches, subscriptionRequired reads 0 when absent.
     */
    @SerializedName("subscription_required")
    private int subscriptionRequired;
    @SerializedName("subtitles_setting")
    private int subtitlesSetting;
    @SerializedName("suggestions_key")
    private String suggestionsKey;
    @SerializedName("tmdb_key")
    private String tmdbKey;
    @SerializedName("unity_banner")
    private int unityBanner;
    @SerializedName("unity_banner_placement_id")
    private String unityBannerPlacementId;
    @SerializedName("unity_game_id")
    private String unityGameId;
    @SerializedName("unity_interstitial_placement_id")
    private String unityInterstitialPlacementId;
    /**
     * userAgent and referer are passed on as sent, and null means the server gave none.
     */
    @SerializedName("user_agent")
    private String userAgent;
    @SerializedName("video_ad_url")
    private String videoAdUrl;
    // The player's mid-roll positions, in seconds, comma separated; the ad itself comes from video_ad_url.
    @SerializedName("mid_roll_positions")
    private String midRollPositions;
    @SerializedName("vungle_banner_placement_id")
    private String vungleBannerPlacementId;
    @SerializedName("vungle_interstitial")
    private int vungleInterstitial;
    @SerializedName("vungle_interstitial_placement_id")
    private String vungleInterstitialPlacementId;
    @SerializedName("vungle_placement_id")
    private String vunglePlacementId;
    /**
     * watchAdsToUnlock reads 0 when absent, the same as when the server sends 0.
     */
    @SerializedName("watch_ads_to_unlock")
    private int watchAdsToUnlock;
    @SerializedName("webview_ads")
    private int webviewAds;
    @SerializedName("web_view_ad_url")
    private String webViewAdUrl;
    @SerializedName("webview_link")
    private String webviewLink;
    // The version code of the newest app the server offers, and the address of its APK.
    @SerializedName("latest_version")
    private int latestVersion;
    @SerializedName("update_url")
    private String updateUrl;

    /**
     * Returns 0 when latest_version is absent. Android version codes are positive, so a check of
     * the form latestVersion greater than the installed code finds no update in that case.
     */
    public int getLatestVersion() {
        return latestVersion;
    }

    /**
     * Null when update_url is absent, so a caller must check it before opening or downloading
     * anything.
     */
    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public int getAdImageEnabled() {
        return adImageEnabled;
    }

    public String getAdImageUrl() {
        return adImageUrl;
    }

    public String getAdMobId() {
        return adMobId;
    }

    public String getAdmobInterstitialId() {
        return admobInterstitialId;
    }

    public int getAdmobNativeEnabled() {
        return admobNativeEnabled;
    }

    public String getAdmobNativeUnitId() {
        return admobNativeUnitId;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    /**
     * Returns the raw adsEnabled int. The class does not combine it with the per-network switches.
     */
    public int getAdsEnabled() {
        return adsEnabled;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getApplovinBannerUnitId() {
        return applovinBannerUnitId;
    }

    public int getApplovinEnabled() {
        return applovinEnabled;
    }

    public String getApplovinRewardUnitId() {
        return applovinRewardUnitId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppNextPlacementId() {
        return appNextPlacementId;
    }

    public int getAppodealBanner() {
        return appodealBanner;
    }

    public int getAppodealInterstitial() {
        return appodealInterstitial;
    }

    public String getAppodealKey() {
        return appodealKey;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getDefaultCastOption() {
        return defaultCastOption;
    }

    public int getEnableAuth() {
        return enableAuth;
    }

    public int getEnableRewardedAds() {
        return enableRewardedAds;
    }

    public int getEnableWebview() {
        return enableWebview;
    }

    public int getExternalPlayers() {
        return externalPlayers;
    }

    public String getExtractorConfig() {
        return extractorConfig;
    }

    public String getExtractorKey() {
        return extractorKey;
    }

    public String getFacebookInterstitialId() {
        return facebookInterstitialId;
    }

    public int getFacebookNativeEnabled() {
        return facebookNativeEnabled;
    }

    public String getFacebookNativeUnitId() {
        return facebookNativeUnitId;
    }

    public int getFavoriteOnline() {
        return favoriteOnline;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public String getIronSourceAppKey() {
        return ironSourceAppKey;
    }

    public int getIronsourceBanner() {
        return ironsourceBanner;
    }

    public String getIronsourceBannerPlacementName() {
        return ironsourceBannerPlacementName;
    }

    public int getIronsourceInterstitial() {
        return ironsourceInterstitial;
    }

    public String getIronsourceInterstitialPlacement() {
        return ironsourceInterstitialPlacement;
    }

    public String getIronSourceKey() {
        return ironSourceKey;
    }

    public String getIronsourceRewardPlacement() {
        return ironsourceRewardPlacement;
    }

    public int getNextEpisodeTimer() {
        return nextEpisodeTimer;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaypalClientId() {
        return paypalClientId;
    }

    /**
     * Returns the int value of picker_enabled, not a boolean, so callers compare it themselves,
     * for example against 1.
     */
    public int isPickerEnabled() {
        return pickerEnabled;
    }

    public String getReferer() {
        return referer;
    }

    public int getResumeMode() {
        return resumeMode;
    }

    public String getRewardedAdNetwork() {
        return rewardedAdNetwork;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public int getSourceQuality() {
        return sourceQuality;
    }

    public int getStartappBanner() {
        return startappBanner;
    }

    public String getStartAppId() {
        return startAppId;
    }

    public int getStartappInterstitial() {
        return startappInterstitial;
    }

    /**
     * streaming and streamingKey are independent, so a streaming value of 1 can arrive with a null
     * key.
     */
    public int getStreaming() {
        return streaming;
    }

    public String getStreamingKey() {
        return streamingKey;
    }

    public int getSubscriptionRequired() {
        return subscriptionRequired;
    }

    public int getSubtitlesSetting() {
        return subtitlesSetting;
    }

    public String getSuggestionsKey() {
        return suggestionsKey;
    }

    /**
     * tmdbKey is returned exactly as sent, and is null when absent.
     */
    public String getTmdbKey() {
        return tmdbKey;
    }

    public int getUnityBanner() {
        return unityBanner;
    }

    public String getUnityBannerPlacementId() {
        return unityBannerPlacementId;
    }

    public String getUnityGameId() {
        return unityGameId;
    }

    public String getUnityInterstitialPlacementId() {
        return unityInterstitialPlacementId;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getVideoAdUrl() {
        return videoAdUrl;
    }

    /**
     * Returns the raw comma-separated text, such as "300,900". Splitting it into 300 and 900
     * seconds is left to the caller, and null comes back when the key is absent.
     */
    public String getMidRollPositions() {
        return midRollPositions;
    }

    public String getVungleBannerPlacementId() {
        return vungleBannerPlacementId;
    }

    public int getVungleInterstitial() {
        return vungleInterstitial;
    }

    public String getVungleInterstitialPlacementId() {
        return vungleInterstitialPlacementId;
    }

    public String getVunglePlacementId() {
        return vunglePlacementId;
    }

    public int getWatchAdsToUnlock() {
        return watchAdsToUnlock;
    }

    public int getWebviewAds() {
        return webviewAds;
    }

    public String getWebViewAdUrl() {
        return webViewAdUrl;
    }

    public String getWebviewLink() {
        return webviewLink;
    }

    /**
     * The raw cookie string as sent, null when absent.
     */
    public String getCookie() {
        return cookie;
    }

    public String getHost() {
        return host;
    }

    public String getProxy() {
        return proxy;
    }

    /**
     * Returns the same value that callers can also read from the public field.
     */
    public String getUserId() {
        return userId;
    }
}
