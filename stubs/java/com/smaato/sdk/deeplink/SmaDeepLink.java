// Stand-in for Smaato's SmaDeepLink: a deep link and the web url to open when no app takes it.
package com.smaato.sdk.deeplink;

public class SmaDeepLink {
    public final String url;
    public final String fallbackUrl;

    public SmaDeepLink(String url, String fallbackUrl) {
        this.url = url;
        this.fallbackUrl = fallbackUrl;
    }
}
