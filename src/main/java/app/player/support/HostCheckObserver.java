/*
 * Tracks whether the supported-host check finished by setting the player's supportedHostsLoaded
 * flag: it is set to true on any emitted value or on completion, and to false on error.
 */
package app.player.support;

import android.annotation.SuppressLint;

import com.easyplex.easyplexsupportedhosts.Utils.Uti;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import org.jetbrains.annotations.NotNull;

public class HostCheckObserver implements io.reactivex.Observer {
    public final EasyPlexMainPlayer player;

    public HostCheckObserver(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {

    }

    @Override
    public void onComplete() {
        player.supportedHostsLoaded = true;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onError(@NotNull Throwable e) {
        player.supportedHostsLoaded = false;
    }

    @Override
    public void onNext(@NotNull Object o) {
        // Only the arrival of a value matters here, and the flag is set whatever the value
        // contains.
        Uti uti = (Uti) o;
        player.supportedHostsLoaded = true;
    }
}
