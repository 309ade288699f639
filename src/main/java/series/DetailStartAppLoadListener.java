package series;

import android.content.Context;
import app.ui.ConnectionDialogs;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/** StartApp load listener of the serie episode ads: shows the rewarded video once loaded, the ads-failed dialog otherwise. */
public class DetailStartAppLoadListener implements AdEventListener {
    public final DetailAdSource.DetailAdSourceKeys holder;

    public DetailStartAppLoadListener(DetailAdSource.DetailAdSourceKeys holder) {
        this.holder = holder;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // Shows the adapter's StartAppAd, which must have been set with setStartAppAd before the
        // load; the ad argument plays no part.
        holder.getOuter().getStartAppAd().showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // The activity serves as the dialog's context.
        ConnectionDialogs.showAdsFailedDialog((Context) holder.getOuter().getActivity());
    }
}
