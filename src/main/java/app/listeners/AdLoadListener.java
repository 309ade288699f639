/*
 * Implements the Vungle SDK load callback with empty load and error handlers; the constructor
 * keeps nothing.
 */
package app.listeners;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public class AdLoadListener implements LoadAdCallback {

    public AdLoadListener(InterstitialMediaAdapter.MediaViewHolder MediaViewHolder) {
    }

    @Override
    public void onAdLoad(String s) {

    }

    @Override
    public void onError(String s, VungleException AdError) {

    }
}
