/*
 * Runs a deferred navigation or playback step once an ad is closed. The three public constructors
 * each fix kind together with the types of target and argument: a details navigator with a type
 * string (kind 1), a series screen with a history entry (kind 2), or details callbacks with a type
 * string (kind 0). onAdClosed casts target and argument back to match kind.
 */
package app.ui.actions;

import com.appnext.core.callbacks.OnAdClosed;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;

import medialist.MediaListHost;

public final class MediaAdClosedListener implements OnAdClosed {
    public final int kind;
    /**
     * Typed as Object so one class serves all three constructors; the casts in onAdClosed hold
     * only because each constructor pairs its kind with matching types.
     */
    public final Object target;
    public final Object argument;
    public final Media media;

    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 2: {
                ((SerieDetailsActivity) target).playFromHistory((History) argument, media);
                break;
            }
            case 1: {
                MediaListHost.DetailsNavigator navigator = (MediaListHost.DetailsNavigator) target;
                String type = (String) argument;
                // The codes "0", "1", "2" and "streaming" open the movie, serie, anime and
                // streaming screens; any other string, or null, does nothing.
                if ("0".equals(type)) {
                    navigator.openMovie(media);
                } else if ("1".equals(type)) {
                    navigator.openSerie(media);
                } else if ("2".equals(type)) {
                    navigator.openAnime(media);
                } else if ("streaming".equals(type)) {
                    navigator.openStreaming(media);
                }
                break;
            }
            default: {
                MediaDetailsController.MediaDetailsCallbacks callbacks = (MediaDetailsController.MediaDetailsCallbacks) target;
                // Unlike kind 1, an unknown type here throws IllegalStateException, and a null
                // type makes the string switch throw NullPointerException.
                final String argument = (String) this.argument;
                switch (argument) {
                    case "streaming":
                        callbacks.playStreaming(media);
                        break;
                    case "anime":
                        callbacks.playAnime(media);
                        break;
                    case "movie":
                        callbacks.playMovie(media);
                        break;
                    case "serie":
                        callbacks.playSerie(media);
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + argument);
                }
                break;
            }
        }
    }

    /**
     * Private so that kind can only be one of the three values the public constructors pass.
     */
    private MediaAdClosedListener(Object target, Object argument, Media media, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.media = media;
    }

    public MediaAdClosedListener(MediaListHost.DetailsNavigator navigator, String type, Media media) {
        this(navigator, type, media, 1);
    }

    public MediaAdClosedListener(SerieDetailsActivity activity, History history, Media media) {
        this(activity, history, media, 2);
    }

    public MediaAdClosedListener(MediaDetailsController.MediaDetailsCallbacks callbacks, String type, Media media) {
        this(callbacks, type, media, 0);
    }
}
