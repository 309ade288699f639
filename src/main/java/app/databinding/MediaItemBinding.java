/*
 * Inflates media_item.xml and looks up the poster, badge and play button once, so an adapter can
 * fill a related title's card without calling findViewById on each bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.najlepsieonlinefilmy.R;

// View holder for media_item.xml: a related title's poster in the player, with its HD badge and play button.
public final class MediaItemBinding {

    public final View root;
    public final ImageView poster;
    public final TextView badge;
    public final ImageView playButton;

    public MediaItemBinding(View root) {
        this.root = root;
        // Each lookup returns null if the layout lacks that id, so all three fields depend on
        // media_item.xml.
        poster = root.findViewById(R.id.poster);
        badge = root.findViewById(R.id.badge);
        playButton = root.findViewById(R.id.play_button);
    }

    public View getRoot() {
        return root;
    }

    public static MediaItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new MediaItemBinding(inflater.inflate(R.layout.media_item, parent, attachToParent));
    }
}
