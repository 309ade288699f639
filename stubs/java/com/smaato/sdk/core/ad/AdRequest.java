// Stand-in for Smaato's AdRequest: an ad request for the given settings.
package com.smaato.sdk.core.ad;

public class AdRequest {
    public final AdSettings adSettings;

    public AdRequest(AdSettings adSettings) {
        this.adSettings = adSettings;
    }
}
