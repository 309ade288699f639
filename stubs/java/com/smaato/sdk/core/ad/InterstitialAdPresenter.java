// Stand-in for Smaato's InterstitialAdPresenter: the presenter of a full-screen ad.
package com.smaato.sdk.core.ad;

public interface InterstitialAdPresenter extends AdPresenter {
}
