package app.ads.dialog;

import com.appnext.core.callbacks.OnAdOpened;

/** Appnext opened callback of the movie notification screen: AdOpenedHandler's movie instance, which does nothing. */
public final class AdOpenedCallbacks {
    /**
     * One shared instance, so every movie notification screen gets the same callback.
     */
    public static final OnAdOpened MOVIE = AdOpenedHandler.MOVIE_CALLBACK;
}
