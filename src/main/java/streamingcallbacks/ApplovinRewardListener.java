package streamingcallbacks;

import app.ui.actions.AppLovinRewardRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity;

/** AppLovin rewarded listener of the streaming details screen: streams the channel once the video completes. */
public class ApplovinRewardListener extends AppLovinRewardRelay {
    public final StreamingetailsActivity host;
    public final Media media;

    public ApplovinRewardListener(StreamingetailsActivity host, Media media) {
        // The lambda captures the constructor arguments, not the fields, so it works even though
        // the fields are assigned afterwards.
        super(() -> host.startStreaming(media));
        this.host = host;
        this.media = media;
    }
}
