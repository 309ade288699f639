package app.ui.actions;

import com.najlepsieonlinefilmy.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

import app.ui.ConnectionDialogs;
import app.ui.actions.MediaDetailsController.MediaDetailsCallbacks;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

// The play gate of a featured title once it has loaded: no stream, premium, watch-ads-to-unlock, free; the subclass plays its kind.
public abstract class FeaturedGateObserver implements Observer<Media> {

    public final MediaDetailsCallbacks holder;
    // The kind the unlock dialog plays after its ad: "serie" or "anime".
    public final String type;

    protected FeaturedGateObserver(MediaDetailsCallbacks holder, String type) {
        this.holder = holder;
        this.type = type;
    }

    protected abstract void play(Media media);

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Media media) {
        int userPremium = holder.controller.authManager.getUserInfo().getPremium();
        if (media.getSeasons() == null || media.getSeasons().isEmpty()) {
            ConnectionDialogs.showNoStreamDialog(holder.controller.context);
        } else if (media.getPremium() == 1 && userPremium == 1) {
            play(media);
        } else if (holder.controller.settings.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1 && userPremium == 0) {
            MediaDetailsCallbacks.openByType(holder, media, type);
        } else if (media.getPremium() == 0) {
            play(media);
        } else {
            ConnectionDialogs.showPremiumDialog(holder.controller.context);
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {
        ConnectionDialogs.showError(holder.controller.context);
    }

    @Override
    public void onComplete() {
    }
}
