// Stand-in for Smaato's AdRepository: loads ads and tells its Listener about each loaded presenter.
package com.smaato.sdk.core.repository;

import com.smaato.sdk.core.ad.AdPresenter;

public class AdRepository {

    public interface Listener {
        void onAdLoadSuccess(AdTypeStrategy strategy, AdPresenter presenter);
    }
}
