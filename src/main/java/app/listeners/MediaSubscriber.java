/*
 * Decides what happens after a media item's details arrive from a list click: show the no-stream
 * dialog, play, offer a watch-ads-to-unlock dialog, or show the premium dialog. The checks run in
 * order and the first match wins. They use the media's premium flag, the value AdPolicy.readCount
 * returns for the adapter's config, and the watch-to-unlock setting.
 */
package app.listeners;

import android.app.Dialog;
import android.view.WindowManager;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import app.ads.dialog.AdDialogClickListener;
import app.ads.dialog.AdPolicy;
import app.ads.dialog.DialogFactory;
import app.ads.dialog.DialogPresenterThree;
import app.ads.dialog.DialogWindowConfigurer;
import app.ads.dialog.LayoutParamsFactory;
import app.ui.ConnectionDialogs;
import app.episodes.EpisodeItem;
import io.reactivex.Observer;
import sources.StreamSourceList;
import io.reactivex.disposables.Disposable;

public class MediaSubscriber implements Observer<Media> {
    public final InterstitialMediaAdapter.MediaViewHolder holder;

    public MediaSubscriber(InterstitialMediaAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    
    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    
    @Override
    public void onNext(@NotNull Media value) {
        final Media media = value;
        // Only the first episode of the first season is checked; an empty seasons or episodes list
        // throws IndexOutOfBoundsException instead of showing the dialog.
        if (((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().isEmpty()) {
            ConnectionDialogs.showNoStreamDialog(holder.adapter.context);
            return;
        }
        // A premium item with a readCount of 1 clears adConfig and plays at once, ahead of every
        // other rule.
        if (media.getPremium() == 1 && AdPolicy.readCount(holder.adapter.config) == 1) {
            holder.adapter.adConfig
                    .clear();
            holder.adapter.playMedia(media);
            return;
        }
        if (holder.adapter
                .appConfig
                .getSettings()
                .getWatchAdsToUnlock() == 1 && media.getPremium() != 1 && AdPolicy.readCount(holder.adapter.config) == 0) {
            InterstitialMediaAdapter.MediaViewHolder owner = holder;
            Objects.requireNonNull(owner);
            Dialog dialog = new Dialog(owner.adapter.context);
            // DialogFactory prepares the non-cancelable watch_to_unlock layout, and its attributes
            // are copied before width and height are overridden; DialogPresenterThree then
            // receives the close button and these params.
            WindowManager.LayoutParams params = LayoutParamsFactory.create(0, DialogFactory.prepare(dialog, 1, R.layout.watch_to_unlock, false));
            DialogWindowConfigurer.copyWindowAttributes(dialog, params);
            params.width = -2;
            params.height = -2;
            // The ad button receives the holder, the media and the dialog; the go-pro button
            // receives the holder and the dialog.
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdDialogClickListener(owner, media, dialog));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener(owner, dialog));
            DialogPresenterThree.showWithClickListener(dialog, 0, dialog.findViewById(R.id.bt_close), params);
        } else if (holder.adapter
                .appConfig
                .getSettings()
                .getWatchAdsToUnlock() == 0 && media.getPremium() == 0) {
            holder.adapter.playMedia(media);
        } else if (AdPolicy.readCount(holder.adapter.config) == 1 && media.getPremium() == 0) {
            holder.adapter.playMedia(media);
        } else {
            // Reached, for example, by a premium item whose readCount is 0: the first branch needs
            // readCount 1, and every later one needs a non-premium item.
            ConnectionDialogs.showPremiumDialog(holder.adapter.context);
        }
    }

    
    @Override
    public void onError(@NotNull Throwable e) {

    }

    
    @Override
    public void onComplete() {

    }
}
