/*
 * Appnext ad-loaded callback with six shared instances, one per screen, told apart only by kind
 * values 0 to 5. adLoaded does nothing for any of them, so a loaded ad starts no action here, and
 * kind is never read in this class.
 */
package app.ads.dialog;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

public final class AdLoadedHandler implements OnAdLoaded {
    public static final AdLoadedHandler ANIME_CALLBACK = new AdLoadedHandler(0);
    public static final AdLoadedHandler ANIME_PLAYER_CALLBACK = new AdLoadedHandler(1);
    public static final AdLoadedHandler MOVIE_CALLBACK = new AdLoadedHandler(2);
    public static final AdLoadedHandler PLAYER_CALLBACK = new AdLoadedHandler(3);
    public static final AdLoadedHandler SERIE_CALLBACK = new AdLoadedHandler(4);
    public static final AdLoadedHandler STREAMING_CALLBACK = new AdLoadedHandler(5);
    public final int kind;

    public AdLoadedHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void adLoaded(String s, AppnextAdCreativeType appnextAdCreativeType) {
    }
}
