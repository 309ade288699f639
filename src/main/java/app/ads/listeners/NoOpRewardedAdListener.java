package app.ads.listeners;

import com.najlepsieonlinefilmy.ui.base.BaseActivity;

import dg.n_2;

public class NoOpRewardedAdListener implements n_2{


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
    public void onError(String placementID, fg.a_2 error) {

    }
}
