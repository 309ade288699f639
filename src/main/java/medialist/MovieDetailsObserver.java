package medialist;

import com.najlepsieonlinefilmy.ui.moviedetails.MovieDetailsActivity;

// A tapped movie of a media list, once its details have loaded: opens its details screen; a failed load shows the connection dialog.
public class MovieDetailsObserver extends DetailsScreenObserver {

    /**
     * Only the target screen differs; DetailsScreenObserver handles loading and failure.
     */
    public MovieDetailsObserver(MediaListHost.DetailsNavigator navigator) {
        super(navigator, MovieDetailsActivity.class);
    }
}
