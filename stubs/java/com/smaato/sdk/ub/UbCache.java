// Stand-in for Smaato's UbCache: a(id, markup) tells whether a cached markup is for that session and still valid.
package com.smaato.sdk.ub;

public class UbCache {

    public static boolean a(UbId id, AdMarkup markup) {
        return id.sessionId != null
                && id.sessionId.equals(markup.sessionId)
                && System.currentTimeMillis() < markup.expiresAtMillis;
    }
}
