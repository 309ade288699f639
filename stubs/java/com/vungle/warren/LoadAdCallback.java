// Stand-in for Vungle's LoadAdCallback: told when a placement has loaded or failed to.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface LoadAdCallback {

    void onAdLoad(String placementId);

    void onError(String placementId, VungleException exception);
}
