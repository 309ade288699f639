package series;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * AdMob full-screen callback of the serie episode ads; the episode goes on from the reward
 * listener, so showing, dismissing and failing need nothing more here.
 */
public class DetailAdmobFullScreenCallback extends FullScreenContentCallback {

    public DetailAdmobFullScreenCallback(DetailAdSource.DetailAdSourceKeys holder) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
