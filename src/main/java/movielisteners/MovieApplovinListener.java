package movielisteners;

import app.ui.actions.AppLovinRewardRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieNotificationLaunchActivity;

/** AppLovin rewarded listener of the movie notification screen: plays the movie once the video completes. */
public class MovieApplovinListener extends AppLovinRewardRelay {
    public final MovieNotificationLaunchActivity host;
    public final Media media;

    public MovieApplovinListener(MovieNotificationLaunchActivity host, Media media) {
        // The relay runs this lambda when the reward is earned. The lambda captures the
        // constructor arguments, not the fields set below.
        super(() -> host.playMedia(media));
        this.host = host;
        this.media = media;
    }
}
