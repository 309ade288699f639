/*
 * Turns paged Media rows into poster tiles and opens a details screen picked by the title's type
 * when one is tapped. DIFF_CALLBACK goes to the paged base class, so a new page list is diffed
 * first by id and then by equals. onCreateViewHolder inflates the item layout. onBindViewHolder
 * fills in the title, the premium badge and the poster. openDetails starts the chosen screen with
 * the Media under the "movie" extra.
 */
package app.paging;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.databinding.ItemMediaBinding;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieDetailsActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;
import com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity;

import java.util.Objects;

import app.ui.AnimeUtils;

// Paged posters of the browse lists (genre, letter, year, live TV category); a tap opens the title's details screen by its type.
public class MediaPagedAdapter extends RecyclerAdapter {

    public final Context context;

    /**
     * Two rows are the same item when their ids match; Objects.equals also treats two null ids as
     * equal.
     */
    public static final DiffUtil.ItemCallback<Media> DIFF_CALLBACK = new DiffUtil.ItemCallback<Media>() {
        @Override
        public boolean areItemsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
            return oldItem.equals(newItem);
        }
    };

    public MediaPagedAdapter(Context context) {
        // The callback goes through RecyclerAdapter to PagedListAdapter, which uses it for its
        // background diffing.
        super(DIFF_CALLBACK);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMediaBinding binding = ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created just to
        // hold the inflated root.
        return new RecyclerView.ViewHolder(binding.root) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Media media = (Media) getItem(position);
        // A null row is a placeholder of a page still loading.
        if (media == null) {
            return;
        }
        // The binding is rebuilt from itemView on every bind instead of being kept in the holder.
        ItemMediaBinding binding = new ItemMediaBinding(holder.itemView);
        // The name is used when present, and the title otherwise.
        binding.titleText.setText(media.getName() != null ? media.getName() : media.getTitle());
        // Only a premium value of exactly 1 shows the badge. GONE also removes the space the badge
        // would take.
        binding.premiumBadge.setVisibility(media.getPremium() == 1 ? View.VISIBLE : View.GONE);
        AnimeUtils.loadImage(context, binding.posterImage, media.getPosterPath());
        // The listener captures this bind's media, so a recycled view opens the title it currently
        // shows.
        binding.itemLayout.setOnClickListener(v -> openDetails(context, media));
    }

    /**
     * Opens the details screen of the title's type, with the title under "movie".
     */
    public static void openDetails(Context context, Media media) {
        Class<?> screen;
        // String.valueOf turns a null type into "null" instead of throwing inside the switch, so
        // such a title falls through to the movie screen.
        switch (String.valueOf(media.getType())) {
            case "anime":
                screen = AnimeDetailsActivity.class;
                break;
            case "serie":
                screen = SerieDetailsActivity.class;
                break;
            case "streaming":
                screen = StreamingetailsActivity.class;
                break;
            default:
                screen = MovieDetailsActivity.class;
                break;
        }
        Intent intent = new Intent(context, screen);
        intent.putExtra("movie", media);
        context.startActivity(intent);
    }
}
