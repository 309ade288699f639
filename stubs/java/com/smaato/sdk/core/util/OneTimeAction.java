// Stand-in for Smaato's OneTimeAction: an action posted once on a Handler; stop cancels it if it has not
// run yet.
package com.smaato.sdk.core.util;

import android.os.Handler;

public class OneTimeAction {
    private final Handler handler;
    private final Runnable runner;
    private boolean scheduled;

    public OneTimeAction(Handler handler, Runnable action) {
        this.handler = handler;
        this.runner = () -> {
            scheduled = false;
            action.run();
        };
    }

    public void start(long delayMillis) {
        if (scheduled) {
            return;
        }
        scheduled = true;
        handler.postDelayed(runner, delayMillis);
    }

    public void stop() {
        if (scheduled) {
            handler.removeCallbacks(runner);
            scheduled = false;
        }
    }
}
