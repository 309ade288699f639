package medialist;

import com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity;

// A tapped streaming channel of a media list, once its details have loaded: opens its details screen; a failed load shows the connection dialog.
public class StreamingDetailsObserver extends DetailsScreenObserver {

    /**
     * Only the target screen differs; DetailsScreenObserver handles loading and failure.
     */
    public StreamingDetailsObserver(MediaListHost.DetailsNavigator navigator) {
        super(navigator, StreamingetailsActivity.class);
    }
}
