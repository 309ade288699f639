/*
 * Implements the play-ad callback with every method empty, so start, view, click, reward, end and
 * error events from a played ad have no effect in the app.
 */
package app.ads.listeners;

import com.najlepsieonlinefilmy.ui.base.BaseActivity;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public class NoOpRewardedAdListener implements PlayAdCallback{


    /**
     * The activity argument is ignored; the listener keeps no state, and any number of instances
     * behave the same.
     */
    public NoOpRewardedAdListener(BaseActivity activity){

    }


    @Override
    public void creativeId(String creativeID) {

    }

    @Override
    public void onAdClick(String placementID) {

    }

    @Override
    public void onAdEnd(String placementID) {

    }

    @Override
    public void onAdEnd(String placementID, boolean rewarded, boolean videoCompleted) {

    }

    @Override
    public void onAdLeftApplication(String placementID) {

    }

    @Override
    public void onAdRewarded(String placementID) {

    }

    @Override
    public void onAdStart(String placementID) {

    }

    @Override
    public void onAdViewed(String placementID) {

    }

    @Override
    public void onError(String placementID, VungleException error) {

    }
}
