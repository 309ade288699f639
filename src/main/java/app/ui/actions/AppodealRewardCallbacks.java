/*
 * Starts playback of a media item once an Appodeal rewarded video finishes: the parent relay runs
 * play, which picks the holder's method by the type string.
 */
package app.ui.actions;

import com.najlepsieonlinefilmy.data.local.entity.Media;

import java.util.Objects;

import app.ui.actions.MediaDetailsController.MediaDetailsCallbacks;

/** Appodeal rewarded callbacks of the featured media: start playback of the matching kind once the video finishes. */
public class AppodealRewardCallbacks extends AppodealRewardRelay {
    public final MediaDetailsCallbacks holder;
    public final String type;
    public final Media media;

    public AppodealRewardCallbacks(MediaDetailsCallbacks holder, String type, Media media) {
        // The lambda captures the parameters because fields cannot be read before super returns;
        // play runs only when the video finishes.
        super(() -> play(holder, type, media));
        this.holder = holder;
        this.type = type;
        this.media = media;
    }

    private static void play(MediaDetailsCallbacks holder, String type, Media media) {
        // A null type throws NullPointerException, and an unknown one such as "tv" throws
        // IllegalStateException, only when the video finishes, not at construction.
        switch (Objects.requireNonNull(type)) {
            case "anime":
                holder.playAnime(media);
                break;
            case "movie":
                holder.playMovie(media);
                break;
            case "serie":
                holder.playSerie(media);
                break;
            case "streaming":
                holder.playStreaming(media);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
    }
}
