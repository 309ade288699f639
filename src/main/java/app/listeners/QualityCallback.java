/*
 * Receives the quality list for an anime stream and either lets the user pick one or loads the
 * only one straight into the player. With several qualities, their labels fill a cancelable
 * AlertDialog, and QualityLinkCallback handles the choice using every stored stream field.
 * Otherwise the first entry's url is built into a stream link by MediaSourceBuilder, stored on the
 * owner, and passed to the player's loadStream. The constructor copies its arguments into final
 * fields for that later use.
 */
package app.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import app.ui.actions.QualityLinkCallback;
import stream.MediaSourceBuilder;
import quality.QualityOption;
import extractor.AdCallbackOwner;

import java.util.ArrayList;

public class QualityCallback implements AdCallbackOwner.QualityChoiceListener {
    /**
     * The observer that requested the qualities; it supplies the media and, through keys.owner,
     * the context, user config and streamLink slot.
     */
    public final FeedAdSource.FeedAdSourceKeys.StreamObserver parent;
    public final String title;
    public final String url;
    public final String quality;
    public final Integer season;
    public final String episode;
    public final String posterUrl;
    public final String backdropUrl;
    public final String imdbId;
    public final String tmdbId;
    public final String traktId;
    public final int serverId;
    public final String streamId;
    public final Integer startTime;
    public final Integer duration;
    public final float speed;

    public QualityCallback(FeedAdSource.FeedAdSourceKeys.StreamObserver parent, String title, String label, String url, String quality, Integer season, String episode, String posterUrl, String backdropUrl, String imdbId, String tmdbId, String traktId, int serverId, String streamId, Integer startTime, Integer duration, float speed) {
        this.parent = parent;
        this.title = title;
        this.url = url;
        this.quality = quality;
        this.season = season;
        this.episode = episode;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
        this.imdbId = imdbId;
        this.tmdbId = tmdbId;
        this.traktId = traktId;
        this.serverId = serverId;
        this.streamId = streamId;
        this.startTime = startTime;
        this.duration = duration;
        this.speed = speed;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualityList, boolean multipleQualities) {
        // The flag, not the list size, picks the branch: with the flag set, a null list only shows
        // a "NULL" toast, while without it the list must hold at least one entry for get(0).
        if (multipleQualities) {
            if (qualityList != null) {
                // Labels keep the list's order, so the index the dialog reports points at the same
                // QualityOption in qualityList.
                CharSequence[] items = new CharSequence[qualityList.size()];
                for (int i = 0; i < qualityList.size(); i++) {
                    items[i] = qualityList.get(i).label;
                }
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(parent.keys.owner.context, R.style.MyAlertDialogTheme);
                mBuilder.setTitle(parent.keys.owner.context.getString(R.string.select_qualities));
                mBuilder.setCancelable(true);
                // The literal "anime" is passed as the type both here and to MediaSourceBuilder
                // below.
                mBuilder.setItems(items, new QualityLinkCallback(this, parent.media, title, "anime", url, qualityList, quality, season, episode, posterUrl, backdropUrl, imdbId, tmdbId, traktId, serverId, streamId, startTime, duration, speed));
                mBuilder.show();
            } else {
                Toast.makeText(parent.keys.owner.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Builder arguments this path has no value for are passed as null; the media's id,
            // premium flag and extras come from the parent's media, and the result replaces the
            // owner's streamLink before loadStream runs.
            parent.keys.owner.streamLink = MediaSourceBuilder.build(parent.media.getId(), null, title, "anime", url, qualityList.get(0).url, quality, null, season, episode, posterUrl, backdropUrl, imdbId, tmdbId, null, traktId, parent.media.getPremium(), serverId, null, null, streamId, startTime, duration, parent.keys.owner.userConfig, parent.media.getExtras(), speed);
            ((EasyPlexMainPlayer) parent.keys.owner.context).loadStream(parent.keys.owner.streamLink);
        }
    }

    @Override
    public void onError() {
        // A failure only shows a short "Error" toast, and no stream is loaded.
        Toast.makeText(parent.keys.owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
