/*
 * Turns a tap in a quality list into playback: which picks an entry of qualities, and its url
 * joins the episode values captured at construction in a MediaSourceBuilder.build call. The two
 * public constructors set exactly one owner, a QualityChooserCallback or a QualityCallback, and
 * onClick branches on whether chooser is set. Each branch stores the model on its owner's
 * streamLink before starting it on that owner's context, which must be an EasyPlexMainPlayer for
 * the cast to succeed.
 */
package app.ui.actions;

import android.content.DialogInterface;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.listeners.QualityCallback;
import app.listeners.QualityChooserCallback;
import quality.QualityOption;
import stream.MediaSourceBuilder;

// The quality picked among a resolved link's qualities: plays it in the player with the details the resolving callback captured.
public final class QualityLinkCallback implements DialogInterface.OnClickListener {
    public final QualityChooserCallback chooser;
    public final QualityCallback anime;
    public final Media media;
    public final String server;
    public final String type;
    public final String title;
    /**
     * Read only by index in onClick, so the tapped list must present the qualities in this order.
     */
    public final ArrayList<QualityOption> qualities;
    // The remaining player-model values, in the order MediaSourceBuilder.build takes them after the link.
    public final String poster;
    public final Integer episodeNumber;
    public final String seasonId;
    public final String episodeId;
    public final String serieId;
    public final String episodeName;
    public final String seasonNumber;
    public final String episodeTmdb;
    public final int vip;
    public final String posterPath;
    public final Integer hasRecap;
    public final Integer skipRecapStart;
    /**
     * Passed as the last build argument in both branches.
     */
    public final float rating;

    public QualityLinkCallback(QualityChooserCallback chooser, Media media, String server, String type, String title,
                               ArrayList<QualityOption> qualities, String poster, Integer episodeNumber, String seasonId,
                               String episodeId, String serieId, String episodeName, String seasonNumber, String episodeTmdb,
                               int vip, String posterPath, Integer hasRecap, Integer skipRecapStart, float rating) {
        this(chooser, null, media, server, type, title, qualities, poster, episodeNumber, seasonId, episodeId, serieId,
                episodeName, seasonNumber, episodeTmdb, vip, posterPath, hasRecap, skipRecapStart, rating);
    }

    public QualityLinkCallback(QualityCallback anime, Media media, String server, String type, String title,
                               ArrayList<QualityOption> qualities, String poster, Integer episodeNumber, String seasonId,
                               String episodeId, String serieId, String episodeName, String seasonNumber, String episodeTmdb,
                               int vip, String posterPath, Integer hasRecap, Integer skipRecapStart, float rating) {
        this(null, anime, media, server, type, title, qualities, poster, episodeNumber, seasonId, episodeId, serieId,
                episodeName, seasonNumber, episodeTmdb, vip, posterPath, hasRecap, skipRecapStart, rating);
    }

    /**
     * The public constructors pass null for the owner they do not take, which is how onClick tells
     * the forms apart.
     */
    private QualityLinkCallback(QualityChooserCallback chooser, QualityCallback anime, Media media, String server,
                                String type, String title, ArrayList<QualityOption> qualities, String poster,
                                Integer episodeNumber, String seasonId, String episodeId, String serieId, String episodeName,
                                String seasonNumber, String episodeTmdb, int vip, String posterPath, Integer hasRecap,
                                Integer skipRecapStart, float rating) {
        this.chooser = chooser;
        this.anime = anime;
        this.media = media;
        this.server = server;
        this.type = type;
        this.title = title;
        this.qualities = qualities;
        this.poster = poster;
        this.episodeNumber = episodeNumber;
        this.seasonId = seasonId;
        this.episodeId = episodeId;
        this.serieId = serieId;
        this.episodeName = episodeName;
        this.seasonNumber = seasonNumber;
        this.episodeTmdb = episodeTmdb;
        this.vip = vip;
        this.posterPath = posterPath;
        this.hasRecap = hasRecap;
        this.skipRecapStart = skipRecapStart;
        this.rating = rating;
    }

    // Builds the model as the resolving callback does for a single quality, with the picked quality's url.
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An index outside qualities throws before anything is built.
        String url = qualities.get(which).url;
        if (chooser != null) {
            // Besides the url, this form passes the media's HD flag and release year, the
            // adapter's genre name and the media's runtime.
            chooser.adapter.streamLink = MediaSourceBuilder.build(media.getId(), null, server, type, title, url, poster, null,
                    episodeNumber, seasonId, episodeId, serieId, episodeName, seasonNumber, null, episodeTmdb, media.getHd(), vip,
                    null, media.getReleaseYear(), posterPath, hasRecap, skipRecapStart,
                    chooser.adapter.genreName, media.getRuntime(), rating);
            ((EasyPlexMainPlayer) chooser.adapter.context).playSource(chooser.adapter.streamLink);
        } else {
            // The argument layout matches the chooser branch except in four slots: the premium
            // flag replaces the HD flag, the release year is null, and the owner's userConfig and
            // the media's extras take the genre and runtime places; this owner then starts the
            // model with loadStream instead of playSource.
            anime.parent.keys.owner.streamLink = MediaSourceBuilder.build(media.getId(), null, server, type, title, url, poster,
                    null, episodeNumber, seasonId, episodeId, serieId, episodeName, seasonNumber, null, episodeTmdb, media.getPremium(),
                    vip, null, null, posterPath, hasRecap, skipRecapStart,
                    anime.parent.keys.owner.userConfig, media.getExtras(), rating);
            ((EasyPlexMainPlayer) anime.parent.keys.owner.context).loadStream(anime.parent.keys.owner.streamLink);
        }
    }
}
