package medialist;

import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

// A tapped anime of a media list, once its details have loaded: opens its details screen; a failed load shows the connection dialog.
public class AnimeDetailsObserver extends DetailsScreenObserver {

    public AnimeDetailsObserver(MediaListHost.DetailsNavigator navigator) {
        // Only the screen class is fixed here; everything else comes from DetailsScreenObserver.
        super(navigator, AnimeDetailsActivity.class);
    }
}
