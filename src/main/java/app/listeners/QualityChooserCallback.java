/*
 * Receives the outcome of the link resolution that InterstitialMediaAdapter starts and turns it
 * into playback. When there are several qualities it shows a chooser, and QualityLinkCallback
 * handles the selection. Otherwise it builds a stream source from the first resolved URL and plays
 * it in the player activity. The episode metadata is captured in final fields at construction and
 * forwarded unchanged to either path.
 */
package app.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ui.actions.QualityLinkCallback;

import extractor.AdCallbackOwner;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import quality.QualityOption;

import stream.MediaSourceBuilder;

import java.util.ArrayList;

public class QualityChooserCallback implements AdCallbackOwner.QualityChoiceListener {
    public final InterstitialMediaAdapter adapter;
    public final Media media;
    public final String name;
    public final String title;
    public final String category;
    public final Integer number;
    public final String label;
    public final String url;
    public final String id;
    public final String image;
    public final String summary;
    public final String path;
    public final int count;
    public final String genre;
    public final Integer total;
    public final Integer size;
    public final float score;

    /**
     * The type argument is not stored; every other argument is kept in the field of the same name.
     */
    public QualityChooserCallback(InterstitialMediaAdapter adapter, Media media, String name, String type, String title,
                           String category, Integer number, String label, String url, String id, String image,
                           String summary, String path, int count, String genre, Integer total, Integer size,
                           float score) {
        this.adapter = adapter;
        this.media = media;
        this.name = name;
        this.title = title;
        this.category = category;
        this.number = number;
        this.label = label;
        this.url = url;
        this.id = id;
        this.image = image;
        this.summary = summary;
        this.path = path;
        this.count = count;
        this.genre = genre;
        this.total = total;
        this.size = size;
        this.score = score;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> extractedLinks, boolean isQuality) {
        // Several qualities: let the user choose one; otherwise play the first link
        if (isQuality) {
            // A null list in chooser mode shows a short toast instead of a dialog.
            if (extractedLinks != null) {
                // Dialog entries are the option labels in list order, so a chosen index maps back
                // to the same QualityOption in extractedLinks.
                final CharSequence[] vidUrlList = new CharSequence[extractedLinks.size()];
                for (int j = 0; j < extractedLinks.size(); j++) {
                    vidUrlList[j] = extractedLinks.get(j).label;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(adapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The type is fixed to "1", matching the value the adapter's direct-play call
                // uses.
                QualityLinkCallback callback = new QualityLinkCallback(this, media, name, "1", title, extractedLinks,
                        category, number, label, url, id, image, summary, path, count, genre, total, size, score);
                builder.setItems(vidUrlList, callback);
                builder.show();
            } else {
                Toast.makeText(adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Only the first resolved link is played, and nothing checks the list here: an empty
            // one throws IndexOutOfBoundsException and a null one a NullPointerException.
            // adapter.genreName is read at this moment, so it holds whatever value the adapter
            // last set.
            adapter.streamLink = MediaSourceBuilder.build(media.getId(), null, name, "1", title, extractedLinks.get(0).url,
                    category, null, number, label, url, id, image, summary, null, path,
                    media.getHd(), count, null, media.getReleaseYear(), genre, total, size, adapter.genreName,
                    media.getRuntime(), score);
            ((EasyPlexMainPlayer) adapter.context).playSource(adapter.streamLink);
        }
    }

    @Override
    public void onError() {
        // A resolution failure only shows a short toast, and nothing is played.
        Toast.makeText(adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
