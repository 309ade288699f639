package streamingcallbacks;

import app.ui.ConnectionDialogs;
import com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/** StartApp load listener of the streaming details screen: shows the rewarded video once loaded, the ads-failed dialog otherwise. */
public class StartAppRewardListener implements AdEventListener {
    public final StreamingetailsActivity host;

    public StartAppRewardListener(StreamingetailsActivity host) {
        this.host = host;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // Shows the ad the host already holds. The loaded ad passed in is not used.
        host.startAppAd.showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // A failed load ends at the ads-failed dialog, and streaming does not start from here.
        ConnectionDialogs.showAdsFailedDialog(host);
    }
}
