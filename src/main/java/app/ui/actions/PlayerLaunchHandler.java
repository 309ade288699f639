/*
 * Carries one chosen stream link to playback in one of three forms, recorded in kind. Forms 0 and
 * 1 come from a server sheet: onClick passes the episode's chosen video to the list holder or the
 * details holder through showStreamOptions, then hides the sheet. Form 2 holds a details screen's
 * resolved link with every value the player model needs, and as a
 * VideoPlayer.QualityChoiceListener it receives onQualitiesLoaded or onError, both of which read
 * callbacks. Each form leaves the other forms' fields null or zero, so a handler should only
 * receive the calls of its own form.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastSession;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import java.util.ArrayList;

import app.ads.dialog.StreamListHost;
import app.episodes.EpisodeItem;
import series.DetailAdSource;
import player.VideoPlayer;
import quality.QualityOption;

// Starts the in-app player: as the "easyplex player" row of the player-choice sheet, or once the link a details screen resolved reports its qualities.
public final class PlayerLaunchHandler implements View.OnClickListener, VideoPlayer.QualityChoiceListener {
    /**
     * 0 selects holder and 1 selects detailHolder in onClick, which tests only for 0, so any other
     * value, 2 included, takes the detailHolder branch.
     */
    public final int kind;
    public final StreamListHost.ItemHolder holder;
    public final DetailAdSource.DetailAdSourceKeys detailHolder;
    public final EpisodeItem episode;
    public final int streamPosition;
    /**
     * Index of the chosen link in episode.getVideos(); the resolved-link form sets this field,
     * streamPosition and linkIndex all to linkIndex.
     */
    public final int which;
    public final Dialog dialog;

    // What the resolved-link form keeps to build the player model (see CastPlayerClickListener).
    public final MediaDetailsController.MediaDetailsCallbacks callbacks;
    public final CastSession castSession;
    public final Media media;
    public final String server;
    public final String mediaType;
    public final String title;
    public final int linkIndex;
    public final String overview;
    public final Integer episodeNumber;
    public final String seasonName;
    public final String episodeId;
    public final String streamId;
    public final String episodeName;
    public final String seasonNumber;
    public final String episodeImdb;
    public final int vip;
    public final String poster;
    public final Integer hasRecap;
    public final Integer skipRecapStart;
    public final float rating;

    public PlayerLaunchHandler(StreamListHost.ItemHolder holder, EpisodeItem episode, int streamPosition, int which, Dialog dialog) {
        this(0, holder, null, episode, streamPosition, which, dialog);
    }

    public PlayerLaunchHandler(DetailAdSource.DetailAdSourceKeys detailHolder, EpisodeItem episode, int streamPosition, int which, Dialog dialog) {
        this(1, null, detailHolder, episode, streamPosition, which, dialog);
    }

    private PlayerLaunchHandler(int kind, StreamListHost.ItemHolder holder, DetailAdSource.DetailAdSourceKeys detailHolder, EpisodeItem episode, int streamPosition, int which, Dialog dialog) {
        this.kind = kind;
        this.holder = holder;
        this.detailHolder = detailHolder;
        this.episode = episode;
        this.streamPosition = streamPosition;
        this.which = which;
        this.dialog = dialog;
        this.callbacks = null;
        this.castSession = null;
        this.media = null;
        this.server = null;
        this.mediaType = null;
        this.title = null;
        // The sheet forms also copy which into linkIndex, so linkIndex names the chosen link in
        // every form.
        this.linkIndex = which;
        this.overview = null;
        this.episodeNumber = null;
        this.seasonName = null;
        this.episodeId = null;
        this.streamId = null;
        this.episodeName = null;
        this.seasonNumber = null;
        this.episodeImdb = null;
        this.vip = 0;
        this.poster = null;
        this.hasRecap = null;
        this.skipRecapStart = null;
        this.rating = 0f;
    }

    public PlayerLaunchHandler(MediaDetailsController.MediaDetailsCallbacks callbacks, CastSession castSession, Media media,
                               String server, String mediaType, String title, int linkIndex, String overview,
                               Integer episodeNumber, String seasonName, String episodeId, String streamId,
                               String episodeName, String seasonNumber, String episodeImdb, int vip, String poster,
                               Integer hasRecap, Integer skipRecapStart, float rating) {
        this.kind = 2;
        this.holder = null;
        this.detailHolder = null;
        this.episode = null;
        this.streamPosition = linkIndex;
        this.which = linkIndex;
        this.dialog = null;
        this.callbacks = callbacks;
        this.castSession = castSession;
        this.media = media;
        this.server = server;
        this.mediaType = mediaType;
        this.title = title;
        this.linkIndex = linkIndex;
        this.overview = overview;
        this.episodeNumber = episodeNumber;
        this.seasonName = seasonName;
        this.episodeId = episodeId;
        this.streamId = streamId;
        this.episodeName = episodeName;
        this.seasonNumber = seasonNumber;
        this.episodeImdb = episodeImdb;
        this.vip = vip;
        this.poster = poster;
        this.hasRecap = hasRecap;
        this.skipRecapStart = skipRecapStart;
        this.rating = rating;
    }

    // The "easyplex player" row: the chosen link plays in the app's own player, as with the picker off.
    @Override
    public void onClick(View v) {
        if (kind == 0) {
            // The chosen video goes both as its link string and as the whole item, with
            // streamPosition as its list position.
            holder.showStreamOptions(episode, streamPosition, episode.getVideos().get(which).getLink(), episode.getVideos().get(which));
        } else {
            detailHolder.showStreamOptions(episode, streamPosition, episode.getVideos().get(which).getLink(), episode.getVideos().get(which));
        }
        // hide() takes the sheet off screen without dismissing it.
        dialog.hide();
    }

    // Several qualities: the user picks one; a single one plays (or casts) at once.
    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
        // One listener serves both outcomes: as the list's click handler it gets the tapped index,
        // and called directly it gets index 0.
        CastPlayerClickListener play = new CastPlayerClickListener(this, castSession, media, qualities, server, mediaType,
                title, linkIndex, overview, episodeNumber, seasonName, episodeId, streamId, episodeName, seasonNumber,
                episodeImdb, vip, poster, hasRecap, skipRecapStart, rating);
        if (multiple) {
            // Labels follow the order of qualities, so the index the list reports picks the same
            // entry: with labels 480p and 720p, tapping the second gives which 1 and so
            // qualities.get(1).
            CharSequence[] names = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                names[i] = qualities.get(i).label;
            }
            // The dialog and the error toast both use the details controller's context, so these
            // paths need callbacks, which only the resolved-link constructor sets.
            AlertDialog.Builder builder = new AlertDialog.Builder(callbacks.controller.context, R.style.MyAlertDialogTheme);
            builder.setTitle(R.string.select_qualities);
            builder.setCancelable(true);
            builder.setItems(names, play);
            builder.show();
        } else {
            // A single quality plays at once as entry 0; there is no dialog to pass, hence null.
            play.onClick(null, 0);
        }
    }

    @Override
    public void onError() {
        // The message is a fixed string, not a resource, and carries no detail of the failure.
        Toast.makeText(callbacks.controller.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
