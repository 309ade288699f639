// View holder for item_featured.xml: a featured title of the main screen with its my-list, play, trailer and info buttons.
package com.najlepsieonlinefilmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.najlepsieonlinefilmy.R;

public final class ItemFeaturedBinding {

    public final View root;
    public final ImageView posterImage;
    public final TextView titleText;
    /**
     * The favourite control is an ImageView, not a Button. The play, trailer and info controls are
     * TextViews, so the layout must use these classes or subclasses for these ids.
     */
    public final ImageView favoriteButton;
    public final TextView playButton;
    public final TextView trailerButton;
    public final TextView infoButton;

    /**
     * Every id carries a featured_ prefix. A missing id leaves its field null.
     */
    public ItemFeaturedBinding(View root) {
        this.root = root;
        posterImage = root.findViewById(R.id.featured_poster);
        titleText = root.findViewById(R.id.featured_title);
        favoriteButton = root.findViewById(R.id.featured_favorite);
        playButton = root.findViewById(R.id.featured_play);
        trailerButton = root.findViewById(R.id.featured_trailer);
        infoButton = root.findViewById(R.id.featured_info);
    }

    /**
     * With attachToParent true, root is the parent, and each lookup searches the whole parent. The
     * first view found depth-first with a matching id wins, which may belong to another child.
     */
    public static ItemFeaturedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemFeaturedBinding(inflater.inflate(R.layout.item_featured, parent, attachToParent));
    }
}
