// Stand-in for Vungle's PlayAdCallback: the same events as dg.n_2, with errors typed as VungleException.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface PlayAdCallback extends dg.n_2 {

    void onError(String placementId, VungleException exception);

    /** The SDK reports errors as fg.a_2, which is a VungleException; they reach the method above. */
    @Override
    default void onError(String placementId, fg.a_2 exception) {
        onError(placementId, (VungleException) exception);
    }
}
