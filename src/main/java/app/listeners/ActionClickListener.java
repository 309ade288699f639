/*
 * Routes clicks from many screens through one View.OnClickListener: each constructor stores a kind
 * tag, a target and a payload, and onClick switches on the tag to cast them back and act. Several
 * kinds open SettingsActivity and then dismiss a dialog. Others open a details screen chosen by a
 * Media's type, or decide whether a title plays now, behind an ads-unlock dialog, or not at all.
 * The rest switch the running player to a chosen stream link, toggle a favorite online or in a
 * local watchlist, or hand a video to an external player app. Each click reads its state from the
 * target's adapter, activity or settings.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.local.entity.Stream;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieDetailsActivity;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.player.activities.EmbedActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.EpisodeDetailsActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;
import com.najlepsieonlinefilmy.ui.settings.SettingsActivity;
import com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity;
import com.najlepsieonlinefilmy.ui.viewmodels.StreamingDetailViewModel;

import app.ads.dialog.AdDialogClickListener;
import medialist.MediaListHost.DetailsNavigator;
import cast.CastHolder;
import series.DetailAdSource.DetailAdSourceKeys;
import extractor.LinkExtractor;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import logging.Logger;
import stream.MediaSourceBuilder;
import responses.MediaResponse;
import app.tasks.TaggedCallback;
import player.controller.PlayerController;
import repository.MediaRepository;
import storage.RemoveStreamAction;
import streams.AddFavoriteObserver;
import streams.RemoveFavoriteObserver;
import streaming.StreamingListAdapter;
import streaming.StreamingGridAdapter;
import app.ui.ConnectionDialogs;

/**
 * One click handler shared by many screens. The constructor chosen fixes actionKind, and onClick
 * uses that tag to decide how to cast actionTarget and actionPayload, so each tag must stay
 * paired with the types its constructor stores.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Holds the second constructor argument: a Dialog, Media or MediaResponse, depending on
     * actionKind.
     */
    public final Object actionPayload;
    /**
     * Tag from 0 to 12, set only by the constructors and read by onClick. Kinds 0, 4, 5, 6, 7 and
     * 11 open settings; 1 gates playback; 2 switches streams; 3, 8 and 9 open details screens; 10
     * toggles a favorite; 12 falls to the default branch for casting.
     */
    public final int actionKind;
    /**
     * Holds the first constructor argument, which onClick casts back according to actionKind.
     */
    public final Object actionTarget;

    /**
     * Kind 0: onClick opens SettingsActivity from the holder's adapter context, then dismisses the
     * dialog.
     */
    public ActionClickListener(InterstitialMediaAdapter.MediaViewHolder settingsLauncher, Dialog dialog) {
        this.actionKind = 0;
        this.actionTarget = settingsLauncher;
        this.actionPayload = dialog;
    }


    /**
     * Kind 1: onClick uses the media's premium flag, the user's premium flag and the watch-ads
     * setting to decide whether to play, offer ads, or refuse.
     */
    public ActionClickListener(InterstitialMediaAdapter.MediaViewHolder playbackClickHolder, Media media) {
        this.actionKind = 1;
        this.actionTarget = playbackClickHolder;
        this.actionPayload = media;
    }

    /**
     * Kind 2: onClick plays the response's link through an embed screen, the link extractor, or
     * the running player directly.
     */
    public ActionClickListener(StreamLinksAdapter.MediaHandler streamLinkHolder, MediaResponse mediaResponse) {
        this.actionKind = 2;
        this.actionTarget = streamLinkHolder;
        this.actionPayload = mediaResponse;
    }

    /**
     * Kind 3: onClick opens the details screen matching the media's type string.
     */
    public ActionClickListener(DetailsNavigator detailsNavigator, Media media) {
        this.actionKind = 3;
        this.actionTarget = detailsNavigator;
        this.actionPayload = media;
    }

    /**
     * Kinds 4, 5, 6, 7 and 11 all open SettingsActivity and dismiss the dialog; they differ only
     * in where the context comes from.
     */
    public ActionClickListener(DetailsNavigator detailsNavigator, Dialog dialog) {
        this.actionKind = 4;
        this.actionTarget = detailsNavigator;
        this.actionPayload = dialog;
    }

    public ActionClickListener(DetailAdSourceKeys detailAdSourceKeys, Dialog dialog) {
        this.actionKind = 5;
        this.actionTarget = detailAdSourceKeys;
        this.actionPayload = dialog;
    }

    public ActionClickListener(EpisodeDetailsActivity episodeDetailsActivity, Dialog dialog) {
        this.actionKind = 6;
        this.actionTarget = episodeDetailsActivity;
        this.actionPayload = dialog;
    }

    public ActionClickListener(SerieDetailsActivity serieDetailsActivity, Dialog dialog) {
        this.actionKind = 7;
        this.actionTarget = serieDetailsActivity;
        this.actionPayload = dialog;
    }

    /**
     * Kind 8: opens the streaming details screen from a grid item.
     */
    public ActionClickListener(StreamingGridAdapter.ItemViewHolder streamingViewHolder, Media media) {
        this.actionKind = 8;
        this.actionTarget = streamingViewHolder;
        this.actionPayload = media;
    }

    /**
     * Kind 9: opens the streaming details screen from a list item.
     */
    public ActionClickListener(StreamingListAdapter.ItemViewHolder streamingListViewHolder, Media media) {
        this.actionKind = 9;
        this.actionTarget = streamingListViewHolder;
        this.actionPayload = media;
    }


    /**
     * Kind 10: onClick toggles the media as a favorite, either through the server or in the local
     * watchlist.
     */
    public ActionClickListener(StreamingetailsActivity streamingetailsActivity, Media media) {
        this.actionKind = 10;
        this.actionTarget = streamingetailsActivity;
        this.actionPayload = media;
    }

    public ActionClickListener(StreamingetailsActivity streamingetailsActivity, Dialog dialog) {
        this.actionKind = 11;
        this.actionTarget = streamingetailsActivity;
        this.actionPayload = dialog;
    }

    /**
     * Kind 12: the only constructor whose tag reaches the default branch of onClick.
     */
    public ActionClickListener(CastHolder castHolder, Media media) {
        this.actionKind = 12;
        this.actionTarget = castHolder;
        this.actionPayload = media;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends with return, so no case runs into the next one.
        switch (this.actionKind) {
            case 0:
                InterstitialMediaAdapter.MediaViewHolder settingsLauncher = (InterstitialMediaAdapter.MediaViewHolder) this.actionTarget;
                Dialog bottomSheetDialog = (Dialog) this.actionPayload;
                // Settings is started before the dialog is dismissed. The same two steps repeat
                // for kinds 4, 5, 6, 7 and 11, each taking its context from its own target.
                settingsLauncher.adapter.context.startActivity(new Intent(settingsLauncher.adapter.context, SettingsActivity.class));
                bottomSheetDialog.dismiss();

                return;
            case 1:
                InterstitialMediaAdapter.MediaViewHolder playbackHolder = (InterstitialMediaAdapter.MediaViewHolder) this.actionTarget;
                Media movie = (Media) this.actionPayload;
                // A title with no videos never reaches the premium checks; the no-stream dialog is
                // shown instead.
                if (movie.getVideos().isEmpty()) {
                    ConnectionDialogs.showNoStreamDialog(playbackHolder.adapter.context);

                } else {
                    // Premium titles play directly only for premium users.
                    if (movie.getPremium() == 1 && playbackHolder.adapter.config.getUserInfo().getPremium().intValue() == 1) {
                        playbackHolder.adapter.playMedia(movie);

                    } else {
                        // Reached when the title or the user is not premium. The unlock dialog is
                        // offered only for a free title, a free user and the watch-ads setting on.
                        // For example, movie premium 0, user premium 0 and setting 1 shows the
                        // dialog.
                        if ((playbackHolder.adapter.appConfig.getSettings().getWatchAdsToUnlock() == 1) && (movie.getPremium() != 1) && (playbackHolder.adapter.config.getUserInfo().getPremium().intValue() == 0)) {
                            Dialog androidDialog = new Dialog(playbackHolder.adapter.context);
                            // Feature 1 is Window.FEATURE_NO_TITLE; window features must be
                            // requested before setContentView adds the content.
                            androidDialog.requestWindowFeature(1);
                            androidDialog.setContentView(R.layout.watch_to_unlock);
                            // Back presses and outside touches do not dismiss the dialog, so only
                            // its own buttons close it.
                            androidDialog.setCancelable(false);
                            // A transparent window background, so only the layout's own shape
                            // shows.
                            androidDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                            params.copyFrom(androidDialog.getWindow().getAttributes());
                            // -2 is WRAP_CONTENT for both width and height.
                            params.width = -2;
                            params.height = -2;
                            androidDialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdDialogClickListener(playbackHolder, movie, androidDialog));
                            androidDialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new app.ads.dialog.GoProClickListener(playbackHolder, androidDialog));
                            androidDialog.findViewById(R.id.bt_close).setOnClickListener(new app.ads.dialog.DialogDismissListener(androidDialog, 1));
                            androidDialog.show();
                            // The copied attributes with their wrap-content size are applied only
                            // after show(), once the window is displayed.
                            androidDialog.getWindow().setAttributes(params);
                        } else {
                            // The remaining free-title cases play when the watch-ads setting is
                            // off or the user is premium. Everything else shows the premium
                            // dialog; for example, a premium title for a free user (movie 1, user
                            // 0) fails all three play checks.
                            if (playbackHolder.adapter.appConfig.getSettings().getWatchAdsToUnlock() == 0 && movie.getPremium() == 0) {
                                playbackHolder.adapter.playMedia(movie);
                            } else {
                                if ((playbackHolder.adapter.config.getUserInfo().getPremium().intValue() == 1) && movie.getPremium() == 0) {
                                    playbackHolder.adapter.playMedia(movie);
                                } else {
                                    ConnectionDialogs.showPremiumDialog(playbackHolder.adapter.context);
                                }
                            }
                        }
                    }
                }
                return;
            case 2:
                StreamLinksAdapter.MediaHandler streamLinkHolder = (StreamLinksAdapter.MediaHandler) this.actionTarget;
                MediaResponse links = (MediaResponse) this.actionPayload;
                // The flags are checked in order: embed wins over extractable, and a link with
                // neither flag set to 1 is played directly by the running player.
                if (links.getEmbed() == 1) {
                    String link = links.getLink();
                    Intent intent = new Intent(streamLinkHolder.owner.context, EmbedActivity.class);
                    intent.putExtra("link", link);
                    streamLinkHolder.owner.context.startActivity(intent);
                } else if (links.getExtractable() == 1) {

                    LinkExtractor linkExtractor = new LinkExtractor(streamLinkHolder.owner.context);

                    // The extractor's custom config is replaced only by a non-null, non-empty
                    // setting; otherwise the earlier static value stays.
                    if (streamLinkHolder.owner.settingsManager.getSettings().getExtractorConfig() != null) {
                        if (!streamLinkHolder.owner.settingsManager.getSettings().getExtractorConfig().isEmpty()) {
                            LinkExtractor.customConfig = streamLinkHolder.owner.settingsManager.getSettings().getExtractorConfig();
                        }
                    }
                    // These are static fields on LinkExtractor, so both configs apply to every
                    // extractor instance, not just this one.
                    LinkExtractor.defaultConfig = ConnectionDialogs.extractorConfig;

                    // The listener is attached before extract(), so the result for this link
                    // reaches a LinkExtractorListener that holds this holder and response.
                    linkExtractor.listener = new LinkExtractorListener(streamLinkHolder, links);
                    linkExtractor.extract(links.getLink());
                } else {
                    // owner.context must be the EasyPlexMainPlayer activity, because the current
                    // media's id, type, image and date are read from its player controller.
                    String id = ((PlayerController) ((EasyPlexMainPlayer) streamLinkHolder.owner.context).getPlayerController()).getMediaId();
                    String type = ((PlayerController) ((EasyPlexMainPlayer) streamLinkHolder.owner.context).getPlayerController()).getMediaType();
                    String img = ((PlayerController) ((EasyPlexMainPlayer) streamLinkHolder.owner.context).getPlayerController()).getImageUrl();
                    String movieId = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) streamLinkHolder.owner.context).getPlayerController()).getMediaId());
                    String date = ((PlayerController) ((EasyPlexMainPlayer) streamLinkHolder.owner.context).getPlayerController()).getDate();
                    // The new source keeps the current media's identity but swaps in this link and
                    // its playback type; the other positional arguments are null or zero.
                    streamLinkHolder.owner.mediaSource = MediaSourceBuilder.build(id, null, img, type, date, links.getLink(), movieId, null, null, null, null, null, null, null, null, null, null, links.getPlaybackType(), null, null, null, 0, 0, null, null, 0.0F);
                    // The built source is stored on the adapter before the player switches to it.
                    // The player listener is then told the stream changed, so playerListener must
                    // also be an EasyPlexMainPlayer.
                    StreamLinksAdapter linksAdapter = streamLinkHolder.owner;
                    ((EasyPlexMainPlayer) linksAdapter.context).changeMedia(linksAdapter.mediaSource);
                    ((EasyPlexMainPlayer) streamLinkHolder.owner.playerListener).setStreamChanged(true);
                }

                return;
            case 3:
                DetailsNavigator detailsNavigator = (DetailsNavigator) this.actionTarget;
                Media movie2 = (Media) this.actionPayload;
                // A switch on a String throws NullPointerException when getType() returns null.
                // Matching is case-sensitive, and any other value maps to -1, so no screen opens.
                String typeOrId = movie2.getType();
                byte typeIndex;
                switch (typeOrId) {
                    case "Anime":
                        typeIndex = 0;
                        break;
                    case "Movie":
                        typeIndex = 1;
                        break;
                    case "Serie":
                        typeIndex = 2;
                        break;
                    case "Streaming":
                        typeIndex = 3;
                        break;
                    default:
                        typeIndex = -1;
                }
                switch (typeIndex) {
                    case 0:
                        // Every details screen receives the media under the extra key "movie".
                        Intent intent2 = new Intent(detailsNavigator.host.context, AnimeDetailsActivity.class);
                        intent2.putExtra("movie", movie2);
                        detailsNavigator.host.context.startActivity(intent2);
                        break;
                    case 1:
                        Intent intent3 = new Intent(detailsNavigator.host.context, MovieDetailsActivity.class);
                        intent3.putExtra("movie", movie2);
                        detailsNavigator.host.context.startActivity(intent3);
                        break;
                    case 2:
                        Intent intent4 = new Intent(detailsNavigator.host.context, SerieDetailsActivity.class);
                        intent4.putExtra("movie", movie2);
                        detailsNavigator.host.context.startActivity(intent4);
                        break;
                    case 3:
                        Intent intent5 = new Intent(detailsNavigator.host.context, StreamingetailsActivity.class);
                        intent5.putExtra("movie", movie2);
                        detailsNavigator.host.context.startActivity(intent5);
                    default:
                }

                return;
            case 4:
                DetailsNavigator detailsNavigator2 = (DetailsNavigator) this.actionTarget;
                Dialog bottomSheetDialog3 = (Dialog) this.actionPayload;
                detailsNavigator2.host.context.startActivity(new Intent(detailsNavigator2.host.context, SettingsActivity.class));
                bottomSheetDialog3.dismiss();

                return;
            case 5:
                DetailAdSourceKeys detailAdSourceKeys = (DetailAdSourceKeys) this.actionTarget;
                Dialog bottomSheetDialog4 = (Dialog) this.actionPayload;
                detailAdSourceKeys.outer.context.startActivity(new Intent(detailAdSourceKeys.outer.context, SettingsActivity.class));
                bottomSheetDialog4.dismiss();

                return;
            case 6:
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) this.actionTarget;
                Dialog bottomSheetDialog5 = (Dialog) this.actionPayload;
                episodeDetailsActivity.startActivity(new Intent(episodeDetailsActivity, SettingsActivity.class));
                bottomSheetDialog5.dismiss();

                return;
            case 7:
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) this.actionTarget;
                Dialog bottomSheetDialog6 = (Dialog) this.actionPayload;
                serieDetailsActivity.startActivity(new Intent(serieDetailsActivity, SettingsActivity.class));
                bottomSheetDialog6.dismiss();

                return;
            case 8:
                StreamingGridAdapter.ItemViewHolder streamingViewHolder = (StreamingGridAdapter.ItemViewHolder) this.actionTarget;
                Media movie4 = (Media) this.actionPayload;
                // The grid item takes its context from the parent's activity, while the list item
                // in kind 9 uses the parent's context.
                Intent intent6 = new Intent(streamingViewHolder.parent.activity, StreamingetailsActivity.class);
                intent6.putExtra("movie", movie4);
                streamingViewHolder.parent.activity.startActivity(intent6);

                return;
            case 9:
                StreamingListAdapter.ItemViewHolder streamingListViewHolder = (StreamingListAdapter.ItemViewHolder) this.actionTarget;
                Media movie5 = (Media) this.actionPayload;
                Intent intent7 = new Intent(streamingListViewHolder.parent.context, StreamingetailsActivity.class);
                intent7.putExtra("movie", movie5);
                streamingListViewHolder.parent.context.startActivity(intent7);

                return;
            case 10:
                StreamingetailsActivity streamingActivity = (StreamingetailsActivity) this.actionTarget;
                Media movie3 = (Media) this.actionPayload;
                // Online favorites need the setting set to 1 and a logged-in user id; otherwise
                // the local watchlist is used.
                if (streamingActivity.settingsManager.getSettings().getFavoriteOnline() == 1 && (streamingActivity.authManager.getUserInfo().getId() != null)) {
                    if (!streamingActivity.isFavorite) {
                        MediaRepository streamRepository = streamingActivity.mediaRepository;
                        typeOrId = movie3.getId();
                        // The request runs on the io scheduler and its result is observed on the
                        // main thread. The flag and icon flip right away, without waiting for that
                        // result.
                        streamRepository.requestInterface.addStreamingToFavorites(typeOrId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddFavoriteObserver(streamingActivity, movie3));
                        streamingActivity.isFavorite = true;
                        streamingActivity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                    } else {
                        MediaRepository streamRepository = streamingActivity.mediaRepository;
                        typeOrId = movie3.getId();
                        // Mirrors the add path, with RemoveFavoriteObserver handling the response.
                        streamRepository.requestInterface.removeStreamingFromFavorites(typeOrId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RemoveFavoriteObserver(streamingActivity));
                        streamingActivity.isFavorite = false;
                        streamingActivity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                    }
                } else {
                    // The watchlist entry that is written or removed is the activity's stream
                    // field, while the lookup uses the clicked media's id.
                    Stream stream = streamingActivity.stream;
                    // Integer.parseInt throws NumberFormatException if the media id is not a
                    // decimal integer.
                    if (streamingActivity.favoritesRepository.isInWatchlist(Integer.parseInt(movie3.getId()))) {
                        Logger.log("Removed From Watchlist");
                        StreamingDetailViewModel detailViewModel = streamingActivity.streamingDetailViewModel;
                        Logger.log("Serie Removed From Watchlist");
                        CompositeDisposable viewModelDisposables = detailViewModel.compositeDisposable;
                        RemoveStreamAction removeAction = new RemoveStreamAction(detailViewModel, stream);
                        // The removal runs on the io scheduler, and its subscription is held in
                        // the view model's CompositeDisposable so it can be disposed along with
                        // the view model's other work.
                        viewModelDisposables.add(Completable.fromAction(removeAction).subscribeOn(Schedulers.io()).subscribe());
                        streamingActivity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(streamingActivity, "Removed From Watchlist", 0).show();
                    } else {
                        Logger.log("Added To Watchlist");
                        StreamingDetailViewModel detailViewModel = streamingActivity.streamingDetailViewModel;
                        Logger.log("Serie Added To Watchlist");
                        CompositeDisposable viewModelDisposables = detailViewModel.compositeDisposable;
                        TaggedCallback saveStreamAction = new TaggedCallback(detailViewModel, stream);
                        viewModelDisposables.add(Completable.fromAction(saveStreamAction).subscribeOn(Schedulers.io()).subscribe());
                        streamingActivity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(streamingActivity, "Added To Watchlist", 0).show();
                    }
                }

                return;
            case 11:
                StreamingetailsActivity streamingActivity2 = (StreamingetailsActivity) this.actionTarget;
                Dialog settingsDialog = (Dialog) this.actionPayload;
                streamingActivity2.startActivity(new Intent(streamingActivity2, SettingsActivity.class));
                settingsDialog.dismiss();

                return;
            // Reached by kind 12 and by any tag not listed above.
            default:
                CastHolder castHolder = (CastHolder) this.actionTarget;
                Media movie6 = (Media) this.actionPayload;
                Intent intent8 = new Intent("android.intent.action.VIEW");
                intent8.setDataAndType(Uri.parse(movie6.getVideos().get(0).getLink()), "video/*");
                // setPackage restricts the intent to that one external app, so startActivity
                // throws ActivityNotFoundException when the app is not installed.
                intent8.setPackage("com.instantbits.cast.webvideo");
                intent8.putExtra("title", movie6.getTitle());
                intent8.putExtra("poster", movie6.getPosterPath());
                Bundle bundle = new Bundle();
                // Referer and User-Agent from settings go into one bundle, which is attached under
                // both the standard HTTP headers extra and a plain "headers" key.
                bundle.putString("Referer", castHolder.outer.outer.settingsManager.getSettings().getReferer());
                bundle.putString("User-Agent", castHolder.outer.outer.settingsManager.getSettings().getUserAgent());
                intent8.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent8.putExtra("headers", bundle);
                intent8.putExtra("secure_uri", true);
                try {
                    castHolder.outer.outer.context.startActivity(intent8);
                } catch (ActivityNotFoundException e) {
                    // Web Video Cast is not installed, open its store page instead
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    // Opens the market details page for the same package name that was set on the
                    // failed intent.
                    marketIntent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    castHolder.outer.outer.context.startActivity(marketIntent);
                }

                return;
        }
    }
}
