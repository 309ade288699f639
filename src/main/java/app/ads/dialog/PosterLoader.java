/*
 * Writes a media item's vote average into the TextView as text, using String.valueOf.
 */
package app.ads.dialog;

import android.widget.TextView;

import com.najlepsieonlinefilmy.data.local.entity.Media;

public final class PosterLoader {

    public static void setRatingText(final Media model, final TextView ratingText) {
        ratingText.setText(String.valueOf(model.getVoteAverage()));
    }
}
