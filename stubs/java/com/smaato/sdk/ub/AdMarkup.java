// Stand-in for Smaato's AdMarkup: a cached ad's markup, its session and when it expires.
package com.smaato.sdk.ub;

public class AdMarkup {
    public final String markup;
    public final String sessionId;
    public final long expiresAtMillis;

    public AdMarkup(String markup, String sessionId, long expiresAtMillis) {
        this.markup = markup;
        this.sessionId = sessionId;
        this.expiresAtMillis = expiresAtMillis;
    }
}
