// Stand-in for Vungle's PlayAdCallback under its obfuscated name dg.n_2: the events of one ad playback.
package dg;

public interface n_2 {

    void creativeId(String creativeId);

    void onAdStart(String placementId);

    void onAdViewed(String placementId);

    void onAdClick(String placementId);

    void onAdRewarded(String placementId);

    void onAdLeftApplication(String placementId);

    void onAdEnd(String placementId, boolean completed, boolean isCTAClicked);

    void onAdEnd(String placementId);

    void onError(String placementId, fg.a_2 exception);
}
