package app.listeners;



/**
 * Listener whose callbacks do nothing. The owner argument is accepted but not kept.
 */
public class EmptyAdLoadListener implements dg.l_2 {
    public EmptyAdLoadListener(InterstitialHelper.InterstitialOwner owner) {
    }

    @Override
    public void onAdLoad(String sourceId) {

    }

    @Override
    public void onError(String sourceId, fg.a_2 error) {

    }


}
