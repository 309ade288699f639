package movielisteners;

import app.listeners.EmptyAdLoadListener;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieNotificationLaunchActivity;

/** Vungle load callback of the movie notification screen; both callbacks do nothing. */
public class MovieVungleLoadListener extends EmptyAdLoadListener {

    public MovieVungleLoadListener(MovieNotificationLaunchActivity host) {
        // host is not kept. null is passed because both callbacks do nothing.
        super(null);
    }
}
