// Shows a media's vote average on a rating bar.
package app.ads.dialog;

import android.widget.RatingBar;

import com.najlepsieonlinefilmy.data.local.entity.Media;

public final class ImageLoader {

    /**
     * Sets the rating to the vote average divided by scale, so 8.4 with scale 2 shows 4.2 stars.
     */
    public static void load(Media media, float scale, RatingBar ratingBar) {
        // Float division: a scale of 0 gives infinity or NaN, not an exception.
        ratingBar.setRating(media.getVoteAverage() / scale);
    }
}
