// Stand-in for Vungle's LoadAdCallback under its obfuscated name dg.l_2: told when a placement has loaded or failed to.
package dg;

public interface l_2 {

    void onAdLoad(String placementId);

    void onError(String placementId, fg.a_2 exception);
}
