/*
 * Finds one poster card's image, texts, badges and rating bar once per inflated card, and hands
 * them out through final fields and getRoot.
 */
package com.najlepsieonlinefilmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.najlepsieonlinefilmy.R;

// View holder for item_media.xml: one poster card of the media rows and grids.
public final class ItemMediaBinding {

    public final View root;
    /**
     * Looked up by item_layout inside root. It may be root itself if the layout's top element
     * carries that id, because findViewById checks the view it is called on first.
     */
    public final View itemLayout;
    public final ImageView posterImage;
    public final TextView rankText;
    public final TextView premiumBadge;
    public final TextView statusBadge;
    public final TextView titleText;
    public final TextView genreText;
    public final RatingBar ratingBar;
    public final TextView infoView;

    public ItemMediaBinding(View root) {
        this.root = root;
        itemLayout = root.findViewById(R.id.item_layout);
        posterImage = root.findViewById(R.id.poster_image);
        rankText = root.findViewById(R.id.rank_text);
        premiumBadge = root.findViewById(R.id.premium_badge);
        statusBadge = root.findViewById(R.id.status_badge);
        titleText = root.findViewById(R.id.title_text);
        genreText = root.findViewById(R.id.genre_text);
        ratingBar = root.findViewById(R.id.rating_bar);
        infoView = root.findViewById(R.id.info_view);
    }

    /**
     * Returns the same view as the root field. With attachToParent true that view is the parent,
     * not the card.
     */
    public View getRoot() {
        return root;
    }

    public static ItemMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemMediaBinding(inflater.inflate(R.layout.item_media, parent, attachToParent));
    }
}
