package movielisteners;

import app.ui.actions.VunglePlayRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieNotificationLaunchActivity;

/** Vungle play callback of the movie notification screen: plays the movie when the ad ends, completed or not; an ad error continues nothing. */
public class MovieVungleListener extends VunglePlayRelay {
    public final MovieNotificationLaunchActivity host;
    public final Media media;

    public MovieVungleListener(MovieNotificationLaunchActivity host, Media media) {
        // ON_AD_END makes the relay play when the ad ends, whether it was completed or not. The
        // lambda captures the constructor arguments.
        super(() -> host.playMedia(media), ON_AD_END);
        this.host = host;
        this.media = media;
    }
}
