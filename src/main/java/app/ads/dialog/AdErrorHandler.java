/*
 * Appnext error callback whose adError ignores the message for both shared instances. kind only
 * tells DEFAULT_HANDLER (0) from PLAYER_HANDLER (1), and nothing here reads it.
 */
package app.ads.dialog;

import com.appnext.core.callbacks.OnAdError;

public final class AdErrorHandler implements OnAdError {
    public static final AdErrorHandler DEFAULT_HANDLER = new AdErrorHandler(0);
    public static final AdErrorHandler PLAYER_HANDLER = new AdErrorHandler(1);
    public final int kind;

    public AdErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void adError(String s) {
    }
}
