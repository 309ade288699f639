package movielisteners;

import app.ui.actions.IronSourceRewardRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieNotificationLaunchActivity;

/** IronSource rewarded listener of the movie notification screen: plays the movie once the reward is granted. */
public class MovieIronSourceListener extends IronSourceRewardRelay {
    public final MovieNotificationLaunchActivity host;
    public final Media media;

    public MovieIronSourceListener(MovieNotificationLaunchActivity host, Media media) {
        // The relay runs this lambda once the reward is granted. The lambda captures the
        // constructor arguments, not the fields set below.
        super(() -> host.playMedia(media));
        this.host = host;
        this.media = media;
    }
}
