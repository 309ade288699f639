package adcache;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

// Smaato's interstitial presenters waiting for their screen, keyed by the UUID the screen is started with.
public class InterstitialPresenterCache {

    /**
     * Keys and values may never be null here, because a ConcurrentHashMap rejects both.
     */
    public final Map<UUID, InterstitialAdPresenter> presenters = new ConcurrentHashMap<>();
}
