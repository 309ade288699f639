// Stand-in for Smaato's Logger: writes error lines to the Android log, tagged with their domain.
package com.smaato.sdk.core.log;

import android.util.Log;

public class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void error(LogDomain domain, String message, Object... args) {
        Log.e(tag, "[" + domain + "] " + format(message, args));
    }

    public void error(LogDomain domain, Throwable error, String message, Object... args) {
        Log.e(tag, "[" + domain + "] " + format(message, args), error);
    }

    private static String format(String message, Object... args) {
        if (message == null || args.length == 0) {
            return String.valueOf(message);
        }
        return String.format(message, args);
    }
}
