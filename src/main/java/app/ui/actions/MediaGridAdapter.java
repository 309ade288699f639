/*
 * Binds a plain list of Media into grid cells with a title, poster, rating, premium and status
 * badges and one genre name, attaching the SecondMedia click and long-click listeners with the
 * holder. Callers assign context and items directly; a null items list counts as empty. Named
 * items get option 0 listeners and show their name, while unnamed ones get option 1 and show their
 * title.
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

public class MediaGridAdapter extends RecyclerView.Adapter<MediaGridAdapter.MediaGridViewHolder> {
    /**
     * Needs a value before the first bind, since the poster load uses it.
     */
    public Context context;
    public List<Media> items;

    @Override
    public MediaGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMediaBinding binding = ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MediaGridViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MediaGridViewHolder holder, int position) {
        Media media = items.get(position);
        holder.binding.statusBadge.setVisibility(View.GONE);
        if (media.getName() != null) {
            holder.binding.titleText.setText(media.getName());
            // Sets the badge visible after the bind reset it to GONE, so a recycled view cannot show a
            // stale badge.
            if (media.getBadgeStatus() == 1) {
                holder.binding.statusBadge.setVisibility(View.VISIBLE);
            }
            holder.binding.titleText.setText(media.getName());
            holder.binding.itemLayout.setOnLongClickListener(new SecondMediaLongClickListener(holder, media, 0));
            holder.binding.itemLayout.setOnClickListener(new SecondMediaClickListener(holder, media, 0));
        } else {
            holder.binding.itemLayout.setOnLongClickListener(new SecondMediaLongClickListener(holder, media, 1));
            holder.binding.itemLayout.setOnClickListener(new SecondMediaClickListener(holder, media, 1));
            holder.binding.titleText.setText(media.getTitle());
        }
        // The badge is set in both branches, so recycled cells never keep the previous item's
        // premium state.
        if (media.getPremium() == 1) {
            holder.binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.premiumBadge.setVisibility(View.GONE);
        }
        ImageLoader.load(media, 2.0F, holder.binding.ratingBar);
        PosterLoader.setRatingText(media, holder.binding.infoView);
        AnimeUtils.loadImage(context, holder.binding.posterImage, media.getPosterPath());
        // Only the last genre's name remains in genreText; with no genres the text keeps its
        // cleared value.
        holder.binding.genreText.setText(null);
        for (Genre genre : media.getGenres()) {
            holder.binding.genreText.setText(genre.getName());
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class MediaGridViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets listeners built from this holder reach the adapter's context and items.
         */
        public final MediaGridAdapter owner = MediaGridAdapter.this;
        public final ItemMediaBinding binding;

        public MediaGridViewHolder(ItemMediaBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
