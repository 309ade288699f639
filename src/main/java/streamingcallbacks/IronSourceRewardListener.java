package streamingcallbacks;

import app.ui.actions.IronSourceRewardRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity;

/** IronSource rewarded listener of the streaming details screen: streams the channel once the reward is granted. */
public class IronSourceRewardListener extends IronSourceRewardRelay {
    public final StreamingetailsActivity host;
    public final Media media;

    public IronSourceRewardListener(StreamingetailsActivity host, Media media) {
        // The lambda captures the constructor arguments, so it does not depend on the fields set
        // on the lines below.
        super(() -> host.startStreaming(media));
        this.host = host;
        this.media = media;
    }
}
