/*
 * Dialog click handler that plays, casts or offers player choices for the tapped quality in
 * episode, anime, series, movie and in-player contexts. Each of eight constructors fixes kind and
 * stores its arguments in shared untyped fields, which onClick casts back to the types that
 * constructor accepted. The fields therefore mean something only together with kind. Episode kinds
 * hand the chosen url to a playEpisode method. Media kinds check for a connected cast session,
 * then the picker setting, then fall back to direct playback, and kind 4 rebuilds the player's
 * media source in place.
 */
package app.ads.dialog;

import medialist.MediaListHost.DetailsNavigator;
import medialist.MediaListHost.DetailsNavigator.SerieSourceWrapper;
import seriesui.SerieDialogClickListener;
import app.ads.dialog.DialogDismissListener;
import app.player.support.QualityPickerUrlCallback;
import app.ui.actions.MediaDialogClickListener;
import app.ui.actions.MediaDetailsController.MediaDetailsCallbacks;
import app.ui.actions.MediaDetailsController.MediaDetailsCallbacks.AnimeSourceWrapper;
import episodeholders.EpisodeSourceHolder;
import episodeholders.EpisodeStreamHolder;
import quality.QualityOption;
import app.episodes.EpisodeItem;
import episodes.ItemListResult;
import stream.MediaSourceBuilder;
import responses.MediaResponse;
import player.controller.PlayerController;
import app.ads.dialog.DialogDismissListener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieDetailsActivity;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieDetailsActivity.MovieStreamHolder;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Handler for picking a quality from a list dialog. "which" indexes items, and kind (fixed by the
 * constructor) picks the target type and the playback path. position means different things per
 * kind. For 0, 1 and 7 it is a season index, for 6 an index into the result list, for 3 and 5 an
 * index into media.getVideos(), and for 2 and 4 it is passed on unchanged.
 */
public final class StreamChoiceClickListener implements DialogInterface.OnClickListener {
    /**
     * Only the constructors assign it, and each uses a different value from 0 to 7; the default
     * branch serves 7.
     */
    public final int   kind;
    /**
     * Cast in onClick to the exact type the matching constructor took.
     */
    public final Object            target;
    /**
     * EpisodeItem for kinds 0, 1, 6 and 7; Media for kinds 2 to 5.
     */
    public final Object            media;
    public final ArrayList         items;
    /**
     * Episode result list for kinds 0, 1, 6 and 7, a MediaResponse for 2, 3 and 5, and a String
     * for 4, passed as the third argument of MediaSourceBuilder.build.
     */
    public final Object            extra;
    public final int               position;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                QualityChoiceCallbackOne callback1 = (QualityChoiceCallbackOne) this.target;
                EpisodeItem episodeItem = (EpisodeItem) this.media;
                ArrayList<QualityOption> qualities = this.items;
                List<ItemListResult> responses = (List<ItemListResult>) this.extra;
                QualityOption quality = qualities.get(which);
                int seasonIndex = this.position;
                // Kinds 0 and 1 pass the whole result list plus the season index and let
                // playEpisode pick the entry, while kinds 6 and 7 pick the entry themselves.
                callback1.owner.playEpisode(episodeItem, quality.url, responses, seasonIndex);
                return;
            }

            case 1: {
                QualityChoiceCallbackTwo callback2 = (QualityChoiceCallbackTwo) this.target;
                EpisodeItem episodeItem = (EpisodeItem) this.media;
                ArrayList<QualityOption> qualities = this.items;
                List<ItemListResult> responses = (List<ItemListResult>) this.extra;
                QualityOption quality = qualities.get(which);
                int seasonIndex = this.position;
                // Identical to kind 0 except for the callback type that holds owner.
                callback2.owner.playEpisode(episodeItem, quality.url, responses, seasonIndex);
                return;
            }

            case 2: {
                AnimeSourceWrapper sourceWrapper = (AnimeSourceWrapper) this.target;
                Media media = (Media) this.media;
                ArrayList<QualityOption> qualities = this.items;
                MediaResponse response = (MediaResponse) this.extra;
                int position = this.position;
                // The shared Cast context is queried on each click, so a session connected after
                // the dialog opened is still used.
                CastSession castSession = CastContext.getSharedInstance(sourceWrapper.outer.controller.context).getSessionManager().getCurrentCastSession();
                // Casting takes precedence over the picker setting: with a connected session the
                // url goes to the receiver and no player dialog appears.
                if (castSession != null && castSession.isConnected()) {
                    sourceWrapper.outer.castStream(media, castSession, qualities.get(which).url);
                } else if (sourceWrapper.outer.controller.settings.getSettings().isPickerEnabled() == 1) {
                    // Let the user pick the player in a bottom dialog
                    Dialog dialog = new Dialog(sourceWrapper.outer.controller.context);
                    // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before
                    // setContentView, or the platform throws.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    // Back presses and outside taps do not close the dialog, so it stays open
                    // until one of the wired handlers acts on it.
                    dialog.setCancelable(false);
                    // Transparent window background, so only the layout's own drawing shows.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams windowAttrs = new WindowManager.LayoutParams();
                    // Copying the current attributes keeps every value except the three overridden
                    // below.
                    windowAttrs.copyFrom(dialog.getWindow().getAttributes());
                    // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the window sits at the
                    // bottom and fills the screen.
                    windowAttrs.gravity = 80;
                    windowAttrs.width = -1;
                    windowAttrs.height = -1;
                    LinearLayout vlcYtButton = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayerButton = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyPlexButton = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCastButton = (LinearLayout) dialog.findViewById(R.id.webCast);
                    // Every button handler gets the same qualities, which and dialog, so each acts
                    // on the same chosen quality.
                    vlcYtButton.setOnClickListener(new StreamActionListener(sourceWrapper, qualities, which, media, response, dialog));
                    mxPlayerButton.setOnClickListener(new MediaDialogClickListener(sourceWrapper, qualities, which, media, dialog, 0));
                    webCastButton.setOnClickListener(new MediaDialogClickListener(sourceWrapper, qualities, which, media, dialog, 1));
                    easyPlexButton.setOnClickListener(new DialogClickListener(sourceWrapper, media, qualities, which, position, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(windowAttrs);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 22));
                    dialog.show();
                    dialog.getWindow().setAttributes(windowAttrs);
                } else {
                    // With no cast session and the picker off, playback starts directly with the
                    // chosen url and label, and position is passed on unchanged.
                    MediaDetailsCallbacks.startStream(sourceWrapper.outer, media, qualities.get(which).url, qualities.get(which).label, position);
                }
                return;
            }

            case 3: {
                MovieStreamHolder detailsActivity = (MovieStreamHolder) this.target;
                Media media = (Media) this.media;
                int position = this.position;
                ArrayList<QualityOption> qualities = this.items;
                MediaResponse mediaResponse = (MediaResponse) this.extra;
                // Unlike kinds 2 and 5, the session comes from a field on the activity rather than
                // from a Cast context lookup at click time.
                Session castSession = detailsActivity.outer.castSession;
                if (castSession != null && castSession.isConnected()) {
                    // This cast call also receives position, whereas the kind 2 and kind 5 cast
                    // calls receive only media, session or url.
                    detailsActivity.outer.castMedia(media, position, qualities.get(which).url);
                } else if (detailsActivity.outer.settings.getSettings().isPickerEnabled() == 1) {
                    // This path reads the response from media.getVideos() at position rather
                    // than the MediaResponse held in extra. position must therefore be a valid
                    // index into that list.
                    detailsActivity.outer.playStream(media, position, qualities.get(which).url, (MediaResponse) media.getVideos().get(position));
                } else {
                    MovieDetailsActivity outer = detailsActivity.outer;
                    // The direct launch also passes the activity's detailsKey field, which neither
                    // other branch uses.
                    outer.launchPlayer(media, position, outer.detailsKey, qualities.get(which).url, mediaResponse);
                }
                return;
            }

            case 4: {
                QualityPickerUrlCallback callback = (QualityPickerUrlCallback) this.target;
                Media media = (Media) this.media;
                String titleTrailerUrl = (String) this.extra;
                ArrayList<QualityOption> qualities = this.items;
                int position = this.position;

                // Builds a fresh source model from the movie's fields and the chosen url. Both id
                // arguments are the media id as a string, and the track count, skip seconds and
                // headers come from the current player and its controller.
                callback.player.mediaModel = MediaSourceBuilder.build(
                        String.valueOf(media.getId()),
                        String.valueOf(media.getId()),
                        titleTrailerUrl,
                        "0",
                        media.getTitle(),
                        qualities.get(which).url,
                        media.getYear(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        position,
                        null,
                        media.getOverview(),
                        media.getPosterPath(),
                        ((PlayerController) callback.player.getPlayerController()).trackCount.value,
                        ((PlayerController) callback.player.getPlayerController()).skipSeconds.value,
                        callback.player.headers,
                        null,
                        media.getBackdropPath()
                );
                // mediaModel is assigned first because setMediaSource is called with that same
                // field.
                EasyPlexMainPlayer player = callback.player;
                player.setMediaSource(player.mediaModel);
                return;
            }

            case 5: {
                SerieSourceWrapper sourceWrapper = (SerieSourceWrapper) this.target;
                Media media = (Media) this.media;
                ArrayList<QualityOption> qualities = this.items;
                MediaResponse response = (MediaResponse) this.extra;
                int position = this.position;
                // Queried at click time as in kind 2, but through the parent's host.
                Session castSession = CastContext.getSharedInstance(sourceWrapper.parent.host.context).getSessionManager().getCurrentCastSession();
                if (castSession != null && castSession.isConnected()) {
                    sourceWrapper.parent.castMedia(media, qualities.get(which).url);
                } else if (sourceWrapper.parent.host.settings.getSettings().isPickerEnabled() == 1) {
                    // Let the user pick the player in a bottom dialog
                    Dialog dialog = new Dialog(sourceWrapper.parent.host.context);
                    // Same bottom-dialog setup as kind 2, using the host's context and series
                    // click listeners.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams windowAttrs = new WindowManager.LayoutParams();
                    windowAttrs.copyFrom(dialog.getWindow().getAttributes());
                    windowAttrs.gravity = 80;
                    windowAttrs.width = -1;
                    windowAttrs.height = -1;
                    LinearLayout vlcYtButton = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayerButton = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyPlexButton = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCastButton = (LinearLayout) dialog.findViewById(R.id.webCast);
                    vlcYtButton.setOnClickListener(new StreamActionListener(sourceWrapper, qualities, which, media, response, dialog));
                    mxPlayerButton.setOnClickListener(new SerieDialogClickListener(sourceWrapper, qualities, which, media, dialog, 1));
                    webCastButton.setOnClickListener(new SerieDialogClickListener(sourceWrapper, qualities, which, media, dialog, 2));
                    easyPlexButton.setOnClickListener(new DialogClickListener(sourceWrapper, media, qualities, which, position, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(windowAttrs);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 12));
                    dialog.show();
                    dialog.getWindow().setAttributes(windowAttrs);
                } else if (castSession != null && castSession.isConnected()) {
                    sourceWrapper.parent.castMedia(media, qualities.get(which).url);
                } else {
                    // The server is taken from media.getVideos() at position, so position must
                    // index that list.
                    DetailsNavigator.startStream(sourceWrapper.parent, media, qualities.get(which).url, ((MediaResponse) media.getVideos().get(position)).getServer());
                }
                return;
            }

            case 6: {
                EpisodeSourceHolder sourceHolder = (EpisodeSourceHolder) this.target;
                EpisodeItem episode = (EpisodeItem) this.media;
                ArrayList<QualityOption> qualities = this.items;
                List<ItemListResult> results = (List<ItemListResult>) this.extra;
                // The entry is picked here by position, so an out-of-range position throws before
                // playback starts.
                QualityOption quality = qualities.get(which);
                // Receives a single result rather than the whole list, unlike kinds 0 and 1.
                sourceHolder.wrapper.playEpisode(episode,
                        quality.url,
                        results.get(this.position));
                return;
            }
            default: {
                // Reached for kind 7, the only remaining value; same flow as kind 6, but through a
                // stream holder.
                EpisodeStreamHolder episodeStreamHolder = (EpisodeStreamHolder) this.target;
                EpisodeItem episodeItem = (EpisodeItem) this.media;
                ArrayList<QualityOption> qualities = this.items;
                List<ItemListResult> responses = (List<ItemListResult>) this.extra;
                QualityOption quality = qualities.get(which);
                int seasonIndex = this.position;
                episodeStreamHolder.wrapper.playEpisode(episodeItem, quality.url, responses.get(seasonIndex));
                return;
            }
        }
    }

    /**
     * The overloads differ in argument order, with the movie and callback forms placing position
     * or the string before the list. Each assigns fields by name, and the parameter types alone
     * decide kind.
     */
    public StreamChoiceClickListener(SerieSourceWrapper serieWrapper, Media media, ArrayList arrayList, MediaResponse m, int i) {
        this.kind = 5;
        this.target = serieWrapper;
        this.media = media;
        this.items = arrayList;
        this.extra = m;
        this.position = i;
    }

    /**
     * The raw List is stored as is; kind 6 later reads it as List<ItemListResult> and takes the
     * entry at position.
     */
    public StreamChoiceClickListener(EpisodeSourceHolder episodeSourceHolder, EpisodeItem episode, ArrayList arrayList, List episodeLinks, int i) {
        this.kind = 6;
        this.target = episodeSourceHolder;
        this.media = episode;
        this.items = arrayList;
        this.extra = episodeLinks;
        this.position = i;
    }

    public StreamChoiceClickListener(EpisodeStreamHolder streamHolder, EpisodeItem episode, ArrayList arrayList, List list, int i) {
        this.kind = 7;
        this.target = streamHolder;
        this.media = episode;
        this.items = arrayList;
        this.extra = list;
        this.position = i;
    }

    /**
     * Only this constructor takes position before the list.
     */
    public StreamChoiceClickListener(MovieStreamHolder movieStreamHolder, Media media, int i, ArrayList arrayList, MediaResponse m) {
        this.kind = 3;
        this.target = movieStreamHolder;
        this.media = media;
        this.position = i;
        this.items = arrayList;
        this.extra = m;
    }

    /**
     * str is stored in extra and reaches MediaSourceBuilder.build as its third argument.
     */
    public StreamChoiceClickListener(QualityPickerUrlCallback callback, Media media, String str, ArrayList arrayList, int i) {
        this.kind = 4;
        this.target = callback;
        this.media = media;
        this.extra = str;
        this.items = arrayList;
        this.position = i;
    }

    /**
     * Kinds 0 and 1 take the same argument shapes and differ only in the callback type.
     */
    public StreamChoiceClickListener(QualityChoiceCallbackOne callbackOne, EpisodeItem episode, ArrayList arrayList, List episodeLinks, int i) {
        this.kind = 0;
        this.target = callbackOne;
        this.media = episode;
        this.items = arrayList;
        this.extra = episodeLinks;
        this.position = i;
    }

    public StreamChoiceClickListener(QualityChoiceCallbackTwo callbackTwo, EpisodeItem episode, ArrayList arrayList, List episodeLinks, int i) {
        this.kind = 1;
        this.target = callbackTwo;
        this.media = episode;
        this.items = arrayList;
        this.extra = episodeLinks;
        this.position = i;
    }

    /**
     * extra holds the MediaResponse, which kind 2 passes only to the StreamActionListener of the
     * vlc button.
     */
    public StreamChoiceClickListener(AnimeSourceWrapper animeWrapper, Media media, ArrayList arrayList, MediaResponse m, int i) {
        this.kind = 2;
        this.target = animeWrapper;
        this.media = media;
        this.items = arrayList;
        this.extra = m;
        this.position = i;
    }
}
