package series;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * AdMob full-screen callback of the serie episode ads; the episode goes on from the reward
 * listener, so showing, dismissing and failing need nothing more here than the callback's own
 * empty methods.
 */
public class DetailAdmobFullScreenCallback extends FullScreenContentCallback {

    /**
     * The holder is taken like the other episode ad callbacks take it, but it is not kept.
     */
    public DetailAdmobFullScreenCallback(DetailAdSource.DetailAdSourceKeys holder) {
    }
}
