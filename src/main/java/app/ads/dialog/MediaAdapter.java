/*
 * Binds Media items to item_media rows in a RecyclerView, showing the title, a premium badge, a
 * rating bar, vote-average text, a backdrop image and a genre name. A click on a row goes to a
 * PlayerObserver built from that holder and item. mediaList and context are public fields set from
 * outside, and while the list is null the adapter shows no rows.
 */
package app.ads.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.genres.Genre;
import com.najlepsieonlinefilmy.databinding.ItemMediaBinding;

import java.util.List;

import app.ui.AnimeUtils;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {
    public List<Media> mediaList;
    public Context context;

    @Override
    public int getItemCount() {
        if (this.mediaList != null) {
            return this.mediaList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        // RecyclerView asks only for positions below getItemCount, which keeps this index in
        // range.
        Media media = this.mediaList.get(position);
        holder.binding.titleText.setText(media.getTitle());
        // Both branches set visibility, so a recycled row that showed a premium item does not keep
        // its badge.
        if (media.getPremium() == 1) {
            holder.binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.premiumBadge.setVisibility(View.GONE);
        }
        // A new listener on each bind ties the click to the item this recycled holder now shows.
        holder.binding.itemLayout.setOnClickListener(new PlayerObserver(holder, media));
        ImageLoader.load(media, 2.0F, holder.binding.ratingBar);
        PosterLoader.setRatingText(media, holder.binding.infoView);
        AnimeUtils.loadImage(this.context, holder.binding.posterImage, media.getBackdropPath());
        // Each genre overwrites the previous text, so only the last genre stays shown. An empty
        // list leaves the text cleared.
        holder.binding.genreText.setText(null);
        for(Genre genre: media.getGenres())
            holder.binding.genreText.setText(genre.getName());
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemMediaBinding binding = ItemMediaBinding.inflate(layoutInflater, parent, false);
        return new MediaViewHolder(binding);
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public final ItemMediaBinding binding;

        public MediaViewHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
