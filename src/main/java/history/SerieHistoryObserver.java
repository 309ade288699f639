package history;

import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;

import playback.PlaybackAdSource;

// A series tapped in the watching history, once its details have loaded: opens its details screen; a failed load shows the connection dialog.
public class SerieHistoryObserver extends AnimeHistoryObserver {

    public SerieHistoryObserver(PlaybackAdSource.PlaybackAdSourceKeys keys) {
        // Only the screen class differs; loading, the "movie" extra and errors come from
        // AnimeHistoryObserver.
        super(keys, SerieDetailsActivity.class);
    }
}
