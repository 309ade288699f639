package medialist;

import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;

// A tapped series of a media list, once its details have loaded: opens its details screen; a failed load shows the connection dialog.
public class SerieDetailsObserver extends DetailsScreenObserver {

    /**
     * Only the target screen differs; DetailsScreenObserver handles loading and failure.
     */
    public SerieDetailsObserver(MediaListHost.DetailsNavigator navigator) {
        super(navigator, SerieDetailsActivity.class);
    }
}
