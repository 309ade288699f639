package app.listeners;

import aderrors.AdError2;
import adloading.PlacementLoadListener;

/**
 * The view holder argument is not stored, and both callbacks do nothing.
 */
public class AdLoadListener implements PlacementLoadListener {

    public AdLoadListener(InterstitialMediaAdapter.MediaViewHolder MediaViewHolder) {
    }

    @Override
    public void onAdLoad(String s) {

    }

    @Override
    public void onError(String s, AdError2 AdError) {

    }
}
