/*
 * Binds a list of media items into ranked rows. Each row shows a name or title, a rank of "TOP "
 * plus the position plus one (so the first row reads "TOP 1"), a premium badge, a rating and a
 * poster. Each row also gets click and long-click listeners that carry the item and a kind chosen
 * by whether the item has a name. The list and the context are public fields set from outside, and
 * each view holder keeps its binding and a reference back to the adapter.
 */
package app.ui.actions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.data.local.entity.Media;

import java.util.List;

import com.najlepsieonlinefilmy.databinding.ItemMediaBinding;
import app.ads.dialog.ImageLoader;
import app.ads.dialog.PosterLoader;
import app.ui.AnimeUtils;

public class MediaAdapter extends RecyclerView.Adapter {

    /**
     * Read by position on every bind; when it is null the count is zero, so no row is bound.
     */
    public List<Media> items;
    /**
     * Used here to load the poster image, so it must be set before rows bind.
     */
    public Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMediaBinding binding = ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MediaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Media movies = items.get(position);

        // A non-null name selects kind 1 for the listeners (serie screen, name); otherwise the
        // title is shown and kind 0 (movie screen, title) is passed.
        if (movies.getName() != null) {

            ((MediaViewHolder) holder).binding.titleText.setText(movies.getName());
            ((MediaViewHolder) holder).binding.rankText.setText("TOP " + (position + 1));

            ((MediaViewHolder) holder).binding.itemLayout.setOnLongClickListener(new MediaLabelLongClickListener((MediaViewHolder) holder, movies, 1));
            ((MediaViewHolder) holder).binding.itemLayout.setOnClickListener(new MovieOpenClickListener((MediaViewHolder) holder, movies, 1));

        } else {

            ((MediaViewHolder) holder).binding.titleText.setText(movies.getTitle());
            ((MediaViewHolder) holder).binding.rankText.setText("TOP " + (position + 1));

            ((MediaViewHolder) holder).binding.itemLayout.setOnLongClickListener(new MediaLabelLongClickListener((MediaViewHolder) holder, movies, 0));
            ((MediaViewHolder) holder).binding.itemLayout.setOnClickListener(new MovieOpenClickListener((MediaViewHolder) holder, movies, 0));
        }

        // Only the value 1 shows the badge and any other value hides it with GONE, so a recycled
        // row never keeps a previous item's badge.
        if (movies.getPremium() == 1) {
            ((MediaViewHolder) holder).binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            ((MediaViewHolder) holder).binding.premiumBadge.setVisibility(View.GONE);
        }

        ImageLoader.load(movies, 2.0f, ((MediaViewHolder) holder).binding.ratingBar);
        PosterLoader.setRatingText(movies, ((MediaViewHolder) holder).binding.infoView);
        AnimeUtils.loadImage(MediaAdapter.this.context, ((MediaViewHolder) holder).binding.posterImage,
                movies.getPosterPath());
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, which keeps onBindViewHolder from indexing it.
        return items != null ? items.size() : 0;
    }


    public class MediaViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that holds only this view holder reach the adapter's fields.
         */
        public final MediaAdapter outer = MediaAdapter.this;
        public final ItemMediaBinding binding;

        public MediaViewHolder(ItemMediaBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

}
