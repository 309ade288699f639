// Stand-in for Audience Network's InterstitialAdListener: AdListener plus interstitial displayed/dismissed callbacks.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
