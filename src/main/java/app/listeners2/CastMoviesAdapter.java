/*
 * Shows a paged list of titles as rows with a poster and a name. The paging library feeds in pages
 * and uses `DIFF` to work out which rows changed. The adapter keeps no context of its own; each
 * row takes one from its view, both for loading the image and for `MediaPagedAdapter.openDetails`
 * on a tap. A position whose item is still null is left unbound.
 */
package app.listeners2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import java.util.Objects;

import app.paging.MediaPagedAdapter;
import app.ui.AnimeUtils;

// Paged adapter of an actor's filmography on the cast details screen: poster and title; a tap opens the title's details screen.
public class CastMoviesAdapter extends PagedListAdapter<Media, CastMoviesAdapter.MovieHolder> {

    private static final DiffUtil.ItemCallback<Media> DIFF = new DiffUtil.ItemCallback<Media>() {
        @Override
        public boolean areItemsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
            // Rows count as the same title when their ids match, whatever else changed. Two null
            // ids also match, since `Objects.equals` treats them as equal.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
            // Only the id, title and poster are compared, which covers what the row shows except
            // the `getName` fallback. A change in any other field does not redraw the row.
            return Objects.equals(oldItem.getId(), newItem.getId())
                    && Objects.equals(oldItem.getTitle(), newItem.getTitle())
                    && Objects.equals(oldItem.getPosterPath(), newItem.getPosterPath());
        }
    };

    public CastMoviesAdapter() {
        super(DIFF);
    }

    @NonNull
    @Override
    public MovieHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialogs_row, parent, false);
        return new MovieHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MovieHolder holder, int position) {
        final Media media = getItem(position);
        // `PagedListAdapter.getItem` can return null for a row not loaded yet; the holder then
        // keeps whatever it showed before.
        if (media == null) {
            return;
        }
        // Falls back to `getName` when the title is null.
        holder.title.setText(media.getTitle() != null ? media.getTitle() : media.getName());
        AnimeUtils.loadImage(holder.itemView.getContext(), holder.image, media.getPosterPath());
        // `media` is final, so each row's listener captures its own title rather than whatever the
        // holder shows later.
        holder.itemView.setOnClickListener(v -> MediaPagedAdapter.openDetails(v.getContext(), media));
    }

    public static class MovieHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public MovieHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.row_image);
            title = itemView.findViewById(R.id.row_title);
        }
    }
}
