package movielisteners;

import com.najlepsieonlinefilmy.ui.moviedetails.MovieNotificationLaunchActivity;

/** Vungle load callback of the movie notification screen; both callbacks do nothing. */
public class MovieVungleLoadListener implements dg.l_2 {

    public MovieVungleLoadListener(MovieNotificationLaunchActivity host) {
    }

    @Override
    public void onAdLoad(String placementId) {
    }

    @Override
    public void onError(String placementId, fg.a_2 error) {
    }
}
