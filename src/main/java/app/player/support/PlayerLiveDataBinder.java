/*
 * Observes liveData with a PlayerObserver built from the player and observerKind, tied to
 * lifecycleOwner's lifecycle.
 */
package app.player.support;

import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

public final class PlayerLiveDataBinder {
    public static void bind(EasyPlexMainPlayer player, int observerKind, androidx.lifecycle.MutableLiveData liveData, EasyPlexMainPlayer lifecycleOwner) {
        liveData.observe(lifecycleOwner, new PlayerObserver(player, observerKind));
    }
}
