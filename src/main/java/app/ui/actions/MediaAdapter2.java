/*
 * Binds a plain list of Media into rows showing a title, poster, rating, premium and status badges
 * and one genre name, with click and long-click listeners that receive the holder. Callers set
 * context and items directly; items may be null, which shows an empty list. Items with a name use
 * listener option 0 and show that name, while items without one use option 1 and show their title.
 */
package app.ui.actions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.dialog.ImageLoader;
import app.ads.dialog.PosterLoader;
import com.najlepsieonlinefilmy.databinding.ItemMediaBinding;
import app.ui.AnimeUtils;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.genres.Genre;

import java.util.List;

public class MediaAdapter2 extends RecyclerView.Adapter<MediaAdapter2.MediaViewHolder> {
    /**
     * Must be set before any row is bound, because the poster load reads it.
     */
    public Context context;
    public List<Media> items;

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMediaBinding binding = ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MediaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        Media media = items.get(position);
        holder.binding.statusBadge.setVisibility(View.GONE);
        if (media.getName() != null) {
            // Only sets the badge to VISIBLE; the bind hid it first, so a recycled holder cannot
            // keep a badge from an earlier item.
            if (media.getBadgeStatus() == 1) {
                holder.binding.statusBadge.setVisibility(View.VISIBLE);
            }
            holder.binding.titleText.setText(media.getName());
            holder.binding.itemLayout.setOnLongClickListener(new MediaLongClickListener(holder, media, 0));
            holder.binding.itemLayout.setOnClickListener(new MediaClickListener(holder, media, 0));
        } else {
            holder.binding.itemLayout.setOnLongClickListener(new MediaLongClickListener(holder, media, 1));
            holder.binding.itemLayout.setOnClickListener(new MediaClickListener(holder, media, 1));
            holder.binding.titleText.setText(media.getTitle());
        }
        // Both branches set the premium badge, so a recycled row always shows the current item's
        // premium state.
        if (media.getPremium() == 1) {
            holder.binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.premiumBadge.setVisibility(View.GONE);
        }
        ImageLoader.load(media, 2.0F, holder.binding.ratingBar);
        PosterLoader.setRatingText(media, holder.binding.infoView);
        AnimeUtils.loadImage(context, holder.binding.posterImage, media.getPosterPath());
        // Each pass overwrites the text, so only the last genre is shown; an empty list leaves the
        // text cleared.
        holder.binding.genreText.setText(null);
        for (Genre genre : media.getGenres()) {
            holder.binding.genreText.setText(genre.getName());
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds only this holder a path back to the adapter and its context and
         * items.
         */
        public final MediaAdapter2 owner = MediaAdapter2.this;
        public final ItemMediaBinding binding;

        public MediaViewHolder(ItemMediaBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
