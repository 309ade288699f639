package streamingcallbacks;

import app.ui.actions.AppodealRewardRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity;

/** Appodeal rewarded callbacks of the streaming details screen: stream the channel once the video finishes. */
public class AppodealRewardListener extends AppodealRewardRelay {
    public final StreamingetailsActivity host;
    public final Media media;

    public AppodealRewardListener(StreamingetailsActivity host, Media media) {
        // The lambda captures the constructor arguments, not the fields, which are only assigned
        // after super returns.
        super(() -> host.startStreaming(media));
        this.host = host;
        this.media = media;
    }
}
