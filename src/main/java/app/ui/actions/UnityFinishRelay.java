// Relays a Unity ads listener to an action: run when an ad finishes, skipped or completed; an error shows the ads-failed dialog.
package app.ui.actions;

import android.content.Context;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.function.Supplier;

import app.ui.ConnectionDialogs;

public class UnityFinishRelay implements IUnityAdsListener {

    private final Runnable onFinish;
    /**
     * A Supplier rather than a Context, so the context is taken only when an error arrives.
     */
    private final Supplier<Context> context;

    /** The dialog's context is read when the error comes. */
    public UnityFinishRelay(Runnable onFinish, Supplier<Context> context) {
        this.onFinish = onFinish;
        this.context = context;
    }

    /**
     * Ready and start events are ignored; only finish and error have any effect.
     */
    @Override
    public void onUnityAdsReady(String placementId) {
    }

    @Override
    public void onUnityAdsStart(String placementId) {
    }

    /**
     * finishState is not checked, so skipped and completed ads both run the action.
     */
    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        onFinish.run();
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        // An error never runs onFinish; only the ads-failed dialog shows, so the flow stops there.
        ConnectionDialogs.showAdsFailedDialog(context.get());
    }
}
