/*
 * Appnext ad-opened callback with six shared instances, one per screen, numbered by kind from 0 to
 * 5. adOpened is empty for every instance, so opening an ad changes nothing, and kind is not read
 * in this class.
 */
package app.ads.dialog;

import com.appnext.core.callbacks.OnAdOpened;

public final class AdOpenedHandler implements OnAdOpened {
    public static final AdOpenedHandler ANIME_CALLBACK = new AdOpenedHandler(0);
    public static final AdOpenedHandler ANIME_PLAYER_CALLBACK = new AdOpenedHandler(1);
    public static final AdOpenedHandler MOVIE_CALLBACK = new AdOpenedHandler(2);
    public static final AdOpenedHandler PLAYER_CALLBACK = new AdOpenedHandler(3);
    public static final AdOpenedHandler SERIE_CALLBACK = new AdOpenedHandler(4);
    public static final AdOpenedHandler STREAMING_CALLBACK = new AdOpenedHandler(5);
    public final int kind;

    public AdOpenedHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void adOpened() {
    }
}
