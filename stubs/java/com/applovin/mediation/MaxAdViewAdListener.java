// Stand-in for AppLovin MAX's MaxAdViewAdListener: MaxAdListener plus banner expand/collapse callbacks.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
