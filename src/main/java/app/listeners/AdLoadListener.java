package app.listeners;


/**
 * The view holder argument is not stored, and both callbacks do nothing.
 */
public class AdLoadListener implements dg.l_2 {

    public AdLoadListener(InterstitialMediaAdapter.MediaViewHolder MediaViewHolder) {
    }

    @Override
    public void onAdLoad(String s) {

    }

    @Override
    public void onError(String s, fg.a_2 AdError) {

    }
}
