package movielisteners;

import app.ui.actions.AppodealRewardRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieNotificationLaunchActivity;

/** Appodeal rewarded callbacks of the movie notification screen: play the movie once the video finishes. */
public class MovieAppodealListener extends AppodealRewardRelay {
    public final MovieNotificationLaunchActivity host;
    public final Media media;

    public MovieAppodealListener(MovieNotificationLaunchActivity host, Media media) {
        // The relay runs this lambda when the video finishes. The lambda captures the constructor
        // arguments, not the fields set below.
        super(() -> host.playMedia(media));
        this.host = host;
        this.media = media;
    }
}
