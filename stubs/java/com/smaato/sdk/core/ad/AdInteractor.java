// Stand-in for Smaato's AdInteractor: keeps whether its ad is still usable; c(interactor) is the step run
// when the ad's time to live is over, which marks it expired.
package com.smaato.sdk.core.ad;

public class AdInteractor {
    private boolean expired;

    public AdInteractor() {
    }

    public static void c(AdInteractor interactor) {
        interactor.expired = true;
    }
}
