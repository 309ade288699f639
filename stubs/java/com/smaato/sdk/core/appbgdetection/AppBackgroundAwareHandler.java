// Stand-in for Smaato's AppBackgroundAwareHandler: runs one delayed action on a Handler; a(handler) is the
// step the Handler runs when the delay is over, which runs the pending action once.
package com.smaato.sdk.core.appbgdetection;

import android.os.Handler;

public class AppBackgroundAwareHandler {
    private final Handler handler;
    private Runnable pending;

    public AppBackgroundAwareHandler(Handler handler) {
        this.handler = handler;
    }

    public void postDelayed(Runnable action, long delayMillis) {
        pending = action;
        handler.postDelayed(() -> a(this), delayMillis);
    }

    public static void a(AppBackgroundAwareHandler backgroundAwareHandler) {
        Runnable action = backgroundAwareHandler.pending;
        backgroundAwareHandler.pending = null;
        if (action != null) {
            action.run();
        }
    }
}
