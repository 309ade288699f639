/*
 * Dispatches a click to one of nine actions picked by kind, which each constructor fixes together
 * with the objects that action needs. Most actions start playback and then hide the dialog holding
 * the button. Playback comes from a stored history entry, a single stream URL, or the first of a
 * list of quality links. Kind 6 hands an episode and stream URL to an ad source and dismisses its
 * dialog. Kind 3 applies a chosen subtitle in the player, either by downloading a zip first or by
 * rebuilding the player's media source with the subtitle path and reloading it.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import series.DetailAdSource;
import app.episodes.EpisodeItem;
import episodes.ItemListResult;
import responses.MediaResponse;
import resources.ResourceState;
import tracks.ListItem;
import quality.QualityOption;
import app.listeners.ItemListAdapter;
import app.player.PlaybackStarter;
import stream.MediaSourceBuilder;
import app.settings.UserSettings;
import app.tasks.TaggedCallback;
import app.ui.AnimeUtils;
import app.ui.actions.MediaDetailsController.MediaDetailsCallbacks;
import app.ui.actions.MediaDetailsController.MediaDetailsCallbacks.AnimeSourceWrapper;
import medialist.MediaListHost.DetailsNavigator;
import medialist.MediaListHost.DetailsNavigator.SerieSourceWrapper;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;
import com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity;
import com.najlepsieonlinefilmy.util.FileDownloader;
import player.controller.PlayerController;

import java.util.ArrayList;
import java.util.Objects;

/**
 * All fields are final and set only by the constructors, so one instance performs the same action
 * with the same arguments every time it is clicked.
 */
public final class ClickActionListener implements View.OnClickListener {
    // Selects the click action; the other fields hold its arguments.
    public final int kind;
    /**
     * Generic slots whose meaning depends on kind. onClick casts each slot back to the type its
     * matching constructor stored, so the constructor and the case for a kind must agree on which
     * slot holds what.
     */
    public final Object source;
    public final Object value;
    public final Object media;
    public final Object extra;
    /**
     * Usually the dialog to close after the action. For kind 3 it carries the subtitle file path
     * string instead.
     */
    public final Object dialog;

    @Override
    public final void onClick(View v) {
        // Case order has no effect in a Java switch. Default catches kind 8, the only value a
        // constructor sets that has no case label of its own.
        switch (this.kind) {
            // Resume from history on the anime screen. The callback's outer activity starts
            // playback from the stored history and resource state, and only then is the dialog
            // hidden.
            case 0: {
                final AnimeDetailsActivity.ResumeCallback callback = (AnimeDetailsActivity.ResumeCallback) this.source;
                final History history = (History) this.value;
                final ResourceState state = (ResourceState) this.extra;
                final Media media = (Media) this.media;
                final Dialog dialog = (Dialog) this.dialog;
                AnimeDetailsActivity.playFromHistory(callback.outer, history, state, media);
                dialog.hide();
                break;
            }
            // Plays a single stream URL using the context held by the details controller. The
            // media and response objects are passed through unchanged.
            case 1: {
                MediaDetailsCallbacks handler = (MediaDetailsCallbacks) this.source;
                String url = (String) this.value;
                Media media = (Media) this.media;
                MediaResponse checkResponse = (MediaResponse) this.extra;
                Dialog d = (Dialog) this.dialog;
                AnimeUtils.playStream(handler.controller.context, url, media, checkResponse);
                d.hide();
                return;
            }
            // Same as case 1, but the context comes from the series navigator's host.
            case 4: {
                DetailsNavigator navigator = (DetailsNavigator) this.source;
                String url = (String) this.value;
                Media media = (Media) this.media;
                MediaResponse checkResponse = (MediaResponse) this.extra;
                Dialog d = (Dialog) this.dialog;
                AnimeUtils.playStream(navigator.host.context, url, media, checkResponse);
                d.hide();
                return;
            }
            // Plays the first quality option of the list. An empty list throws
            // IndexOutOfBoundsException before anything plays or the dialog hides, and options
            // after the first are ignored.
            case 5: {
                SerieSourceWrapper wrapper = (SerieSourceWrapper) this.source;
                ArrayList links = (ArrayList) this.value;
                Media media = (Media) this.media;
                MediaResponse response = (MediaResponse) this.extra;
                Dialog d = (Dialog) this.dialog;
                Context context = wrapper.parent.host.context;
                // For example, with a 1080p option followed by a 720p option, only the 1080p
                // option's URL is played.
                String url = ((QualityOption) links.get(0)).url;
                UserSettings settings = wrapper.parent.host.settings;
                AnimeUtils.playStream(context, url, media, response);
                d.hide();
                return;
            }
            // Series screen counterpart of case 0, going through SerieDetailsActivity's resume
            // path with the same history, state and media.
            case 7: {
                SerieDetailsActivity.ResumeCallback callback = (SerieDetailsActivity.ResumeCallback) this.source;
                History history = (History) this.value;
                ResourceState state = (ResourceState) this.extra;
                Media media = (Media) this.media;
                Dialog dialog = (Dialog) this.dialog;
                SerieDetailsActivity.playFromHistory(callback.outer, history, state, media);
                dialog.hide();
                break;
            }
            case 6: {
                DetailAdSource server = (DetailAdSource) this.source;
                EpisodeItem item = (EpisodeItem) this.value;
                String streamUrl = (String) this.extra;
                ItemListResult response = (ItemListResult) this.media;
                Dialog d = (Dialog) this.dialog;
                // Here media holds the ItemListResult and extra holds the stream URL. The
                // dialog is dismissed rather than only hidden as in the other cases.
                server.onItemSelected(item, streamUrl, response);
                d.dismiss();
                return;
            }
            // Reached for kind 8, which the StreamingetailsActivity constructor sets. The activity
            // starts streaming with the response passed as both of its last two arguments.
            default: {
                StreamingetailsActivity activity = (StreamingetailsActivity) this.source;
                Media track = (Media) this.media;
                String videoLink = (String) this.value;
                MediaResponse checkResponse = (MediaResponse) this.extra;
                Dialog d = (Dialog) this.dialog;
                activity.startStreaming(track, videoLink, checkResponse, checkResponse);
                d.hide();
                break;
            }
            // Anime counterpart of case 5. The context comes from the wrapper's outer controller,
            // and only the first quality link is played.
            case 2: {
                AnimeSourceWrapper server = (AnimeSourceWrapper) this.source;
                ArrayList links = (ArrayList) this.value;
                Media media = (Media) this.media;
                MediaResponse response = (MediaResponse) this.extra;
                Dialog d = (Dialog) this.dialog;
                Context context = server.outer.controller.context;
                String url = ((QualityOption) links.get(0)).url;
                UserSettings settings = server.outer.controller.settings;
                AnimeUtils.playStream(context, url, media, response);
                d.hide();
                return;
            }
            // Subtitle choice from the player's subtitle list. The slots hold the view holder, the
            // subtitle item, the source language, the subtitle language (in media) and the
            // subtitle file path (in dialog).
            case 3: {
                final ItemListAdapter.ItemViewHolder superThis = (ItemListAdapter.ItemViewHolder) this.source;
                final ListItem subTitle = (ListItem) this.value;
                final String srcLanguage = (String) this.extra;
                final String subTitleLanguage = (String) this.media;
                final String dest = (String) this.dialog;
                // Throws NullPointerException when the holder is missing, before any download
                // starts or any player state changes.
                Objects.requireNonNull(superThis);
                // A zip flag of 1 means the subtitle arrives as an archive that must be downloaded
                // first. Any other value uses the file at dest directly.
                if (subTitle.getZip() == 1) {
                    // Every zipped subtitle is saved to the same subs.zip path under the app's
                    // external files directory, derived from the data directory's absolute path.
                    final FileDownloader subtitleDownloadTask = new FileDownloader(superThis.adapter.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip", file -> {
                        new TaggedCallback(superThis, srcLanguage).onFileDownloaded(file);
                        // Playback with the subtitle starts once the downloaded zip is unpacked.
                        new PlaybackStarter(superThis, srcLanguage, subTitleLanguage).run();
                    });
                    // The toast and the subtitle-active flag below are set here and do not wait
                    // for the download callback to run.
                    subtitleDownloadTask.execute(new String[]{subTitle.getUrl()});
                    // The message is the subtitle's language name followed by the ready_5sec
                    // string, shown with the long toast duration.
                    final Toast downloadingSubs = Toast.makeText(superThis.adapter.context, "The " + subTitle.getLanguage() + superThis.adapter.context.getString(R.string.ready_5sec), Toast.LENGTH_LONG);
                    downloadingSubs.show();
                    ((EasyPlexMainPlayer) superThis.adapter.player).setSubtitleActive(true);
                } else {
                    // Media type "0" with a non-null source language takes this branch, which
                    // carries no series fields. Every other case, including type "0" with a null
                    // language, builds an episode source. getMediaType must not return null, or
                    // equals throws.
                    if (((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getMediaType().equals("0") && srcLanguage != null) {
                        String mediaId = ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getMediaId();
                        String mediaType = ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getMediaType();
                        String mediaName = ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getMediaName();
                        String position = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getMediaPosition());
                        String cover = ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getMediaCover();
                        String duration = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getMediaDuration());
                        ItemListAdapter adapter = superThis.adapter;
                        // String.valueOf turns a null result from getFilePath into the text "null".
                        String subtitlePath = String.valueOf(AnimeUtils.getFilePath(adapter.context, Uri.parse(dest)));
                        Integer premium = ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getPremium();
                        Objects.requireNonNull(((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController());
                        // Rebuilds the source from the controller's current values plus the new
                        // subtitle path, with subTitleLanguage in the second slot. The eight slots
                        // the episode branch fills with season and episode data are null here, and
                        // so is the episode-details slot. The result is stored on the adapter and
                        // then loaded into the player.
                        adapter.mediaSource = MediaSourceBuilder.build(mediaId, subTitleLanguage, mediaName, mediaType, ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getTitleLabel(), ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getMediaUrl(), cover, subtitlePath,
                                null, null, null, null, null, null, null, null,
                                premium, 0, srcLanguage,
                                ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getMediaGenre(),
                                ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getMediaUrl(),
                                ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).streamHeader.get(),
                                ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).streamUserAgent.get(),
                                ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getMediaBackdrop(), null,
                                ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).mediaCategory.get());
                        ((EasyPlexMainPlayer) adapter.context).updateMedia(adapter.mediaSource);
                        // playbackState must be non-null. The check runs after updateMedia, so a
                        // null state throws only once the new source is applied, and the subtitle
                        // flag and label are then left unset.
                        Objects.requireNonNull(((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).playbackState);
                        ((EasyPlexMainPlayer) superThis.adapter.player).setSubtitleActive(true);
                        ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).subtitlesLabel.set(subTitleLanguage);
                    } else {
                        // Episode branch: the same rebuild, but the second slot keeps the
                        // controller's own subtitle name. It also adds the season id, the parsed
                        // episode id, the serie id, the season number and the value read from
                        // bufferedLabel.
                        String mediaId = ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getMediaId();
                        String subtitleName = ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getSubtitleName();
                        String mediaType = ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getMediaType();
                        String mediaName = ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getMediaName();
                        String position = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getMediaPosition());
                        String cover = ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getMediaCover();
                        ItemListAdapter adapter = superThis.adapter;
                        String duration = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getMediaDuration());
                        String subtitlePath = String.valueOf(AnimeUtils.getFilePath(superThis.adapter.context, Uri.parse(dest)));
                        // getEpisodeId must hold a decimal integer string. Null or text such as
                        // "abc" makes parseInt throw NumberFormatException, and no source is
                        // built.
                        Integer episodeId = Integer.parseInt(((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getEpisodeId());
                        String serieId = ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getSerieId();
                        String seasonId = ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getSeasonId();
                        String seasonNumber = ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getSeasonNumber();
                        String currentSeasonId = ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getSeasonId();
                        Integer episodePosition = ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).bufferedLabel.get();
                        String currentSerieId = ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getSerieId();
                        Integer premium = ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getPremium();
                        Objects.requireNonNull(((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController());
                        adapter.mediaSource = MediaSourceBuilder.build(mediaId, subtitleName, mediaName, mediaType, ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getTitleLabel(), ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getMediaUrl(), cover, subtitlePath,
                                null, seasonId, episodeId, serieId, null, seasonNumber, episodePosition,
                                null, premium, 0, srcLanguage,
                                ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getMediaGenre(),
                                ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getMediaUrl(),
                                ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).streamHeader.get(),
                                ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).streamUserAgent.get(),
                                ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getMediaBackdrop(),
                                ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).getEpisodeDetails(),
                                ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).mediaCategory.get());
                        ((EasyPlexMainPlayer) adapter.context).updateMedia(adapter.mediaSource);
                        // After this check the subtitle is marked active, and subtitlesLabel shows
                        // subTitleLanguage rather than the subtitle name passed to the builder.
                        Objects.requireNonNull(((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).playbackState);
                        ((EasyPlexMainPlayer) superThis.adapter.player).setSubtitleActive(true);
                        ((PlayerController) ((EasyPlexMainPlayer) superThis.adapter.context).getPlayerController()).subtitlesLabel.set(subTitleLanguage);
                    }
                }
                return;
            }
        }
    }

    /**
     * Kind 8 has no case label, so clicks on this listener run the default branch.
     */
    public ClickActionListener(StreamingetailsActivity self, Media media, String videoLink, MediaResponse response, Dialog dialog) {
        kind = 8;
        this.source = self;
        this.media = media;
        this.value = videoLink;
        this.extra = response;
        this.dialog = dialog;
    }

    /**
     * Kind 5: links is expected to hold QualityOption objects, and case 5 reads only the first
     * one.
     */
    public ClickActionListener(SerieSourceWrapper serieWrapper, ArrayList links, Media media, MediaResponse response, Dialog dialog) {
        kind = 5;
        this.source = serieWrapper;
        this.value = links;
        this.media = media;
        this.extra = response;
        this.dialog = dialog;
    }


    /**
     * Kind 4: plays url with the navigator host's context.
     */
    public ClickActionListener(DetailsNavigator serieNavigator, String url, Media media, MediaResponse response, Dialog dialog) {
        kind = 4;
        this.source = serieNavigator;
        this.value = url;
        this.media = media;
        this.extra = response;
        this.dialog = dialog;
    }

    /**
     * Unlike the other constructors, this one puts the stream URL into extra and the ItemListResult
     * into media, matching case 6.
     */
    public ClickActionListener(DetailAdSource ad, EpisodeItem item, String streamUrl, ItemListResult response, Dialog dialog) {
        kind = 6;
        this.source = ad;
        this.value = item;
        this.extra = streamUrl;
        this.media = response;
        this.dialog = dialog;
    }

    /**
     * Kind 7: the ResourceState goes into extra and is handed to the series resume path.
     */
    public ClickActionListener(SerieDetailsActivity.ResumeCallback self, History history, ResourceState checkResponse, Media media, Dialog dialog) {
        kind = 7;
        this.source = self;
        this.value = history;
        this.extra = checkResponse;
        this.media = media;
        this.dialog = dialog;
    }

    /**
     * Kind 1: single-URL playback through the details controller's context.
     */
    public ClickActionListener(MediaDetailsCallbacks detailsCallbacks, String url, Media model, MediaResponse checkResponse, Dialog dialog) {
        kind = 1;
        this.source = detailsCallbacks;
        this.value = url;
        this.media = model;
        this.extra = checkResponse;
        this.dialog = dialog;
    }

    /**
     * Kind 2: links is expected to hold QualityOption objects, and case 2 reads only the first
     * one.
     */
    public ClickActionListener(AnimeSourceWrapper animeWrapper, ArrayList links, Media media, MediaResponse response, Dialog dialog) {
        kind = 2;
        this.source = animeWrapper;
        this.value = links;
        this.media = media;
        this.extra = response;
        this.dialog = dialog;
    }

    /**
     * Kind 0: anime resume from history, storing the state in extra as kind 7 does.
     */
    public ClickActionListener(AnimeDetailsActivity.ResumeCallback self, History history, ResourceState checkResponse, Media media, Dialog dialog) {
        kind = 0;
        this.source = self;
        this.value = history;
        this.extra = checkResponse;
        this.media = media;
        this.dialog = dialog;
    }

    /**
     * Kind 3: the slots named media and dialog hold the subtitle language and the subtitle file
     * path string, not a Media or a Dialog.
     */
    public ClickActionListener(ItemListAdapter.ItemViewHolder self, ListItem subitem, String srcLanguage, String subtitleLanguage, String path) {
        kind = 3;
        this.source = self;
        this.value = subitem;
        this.extra = srcLanguage;
        this.media = subtitleLanguage;
        this.dialog = path;
    }
}
