package app.ads.dialog;

import config.ConfigSource;

public final class AdPolicy {
    /**
     * Returns the user's premium value unchanged. No bounds are applied here.
     */
    public static int readCount(ConfigSource cfg) {
        return cfg.getUserInfo().getPremium();
    }
}
