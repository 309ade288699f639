/*
 * Shows a short toast with a genre row's title on long press, using the owning GenreAdapter's
 * context.
 */
package app.ui.actions;

import android.view.View;
import android.widget.Toast;

import com.najlepsieonlinefilmy.data.local.entity.Media;

public class MediaLongClickListener2 implements View.OnLongClickListener {
    public final GenreAdapter owner;
    public final Media media;

    public MediaLongClickListener2(GenreAdapter owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public boolean onLongClick(View v) {
        // A null title appears as the text null.
        Toast.makeText(owner.context, "" + media.getTitle(), Toast.LENGTH_SHORT).show();
        // Returning false leaves the long press unhandled, so the row's click listener can still
        // fire on release.
        return false;
    }
}
