package app.player.support;

import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

public final class PlayerLiveDataBinder {
    /**
     * The observer is bound to lifecycleOwner, so it stops with that lifecycle.
     */
    public static void bind(EasyPlexMainPlayer player, int seekTime, androidx.lifecycle.MutableLiveData owner, EasyPlexMainPlayer lifecycleOwner) {
        owner.observe(lifecycleOwner, new PlayerObserver(player, seekTime));
    }
}
