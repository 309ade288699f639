package app.ads.dialog;

import com.appnext.core.callbacks.OnAdLoaded;

/** Appnext loaded callback of the movie notification screen: AdLoadedHandler's movie instance, which does nothing. */
public final class AdLoadedCallbacks {
    /**
     * One shared instance, so every movie notification screen gets the same callback.
     */
    public static final OnAdLoaded MOVIE = AdLoadedHandler.MOVIE_CALLBACK;
}
