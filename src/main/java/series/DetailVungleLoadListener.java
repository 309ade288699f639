package series;


/** Vungle load callback of the serie episode ads; both callbacks do nothing. */
public class DetailVungleLoadListener implements dg.l_2 {

    public DetailVungleLoadListener(DetailAdSource.DetailAdSourceKeys holder) {
    }

    @Override
    public void onAdLoad(String placementId) {
    }

    @Override
    public void onError(String placementId, fg.a_2 error) {
    }
}
