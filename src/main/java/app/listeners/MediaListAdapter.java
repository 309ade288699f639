/*
 * Binds each suggested title to a row showing its poster and name, and attaches tap and long-press
 * listeners chosen by the title's type. `items` and `context` are public fields set from outside.
 * The context is taken from the first parent only if it was never set, and a null list shows no
 * rows.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import java.util.List;

import app.ui.AnimeUtils;
import app.ui.actions.MediaNameLongClickListener;
import app.ui.actions.SerieOpenClickListener;

// Adapter of suggested titles (the player takes the next movie from it): a tap opens the title's details screen by type, a long press shows its name.
public class MediaListAdapter extends RecyclerView.Adapter<MediaListAdapter.MediaViewHolder> {

    public List<Media> items;
    public Context context;

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // `context` is filled from the first parent only when nothing set it, so
        // `onBindViewHolder` always has a context for loading images.
        if (context == null) {
            context = parent.getContext();
        }
        // `outer` is this adapter, so code handed only a row holder can still reach the adapter's
        // context and items.
        return new MediaViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_media, parent, false));
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        Media media = items.get(position);
        // A title with no `getTitle` value falls back to `getName`, so the row is not left blank
        // when only a name is present.
        holder.title.setText(media.getTitle() != null ? media.getTitle() : media.getName());
        AnimeUtils.loadImage(context, holder.poster, media.getPosterPath());
        // 0 opens a serie and 1 a movie.
        int option = "Serie".equals(media.getType()) ? 0 : 1;
        holder.itemView.setOnClickListener(new SerieOpenClickListener(holder, media, option));
        holder.itemView.setOnLongClickListener(new MediaNameLongClickListener(holder, media, option));
    }

    @Override
    public int getItemCount() {
        // A null `items` counts as zero rows, so the adapter can be attached before the list
        // arrives.
        return items != null ? items.size() : 0;
    }

    // A suggested title's row.
    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        /**
         * `outer` is the adapter that created this holder; it travels with the holder into the
         * listeners built in `onBindViewHolder`.
         */
        public final MediaListAdapter outer;
        public final ImageView poster;
        public final TextView title;

        public MediaViewHolder(MediaListAdapter outer, View itemView) {
            super(itemView);
            this.outer = outer;
            this.poster = itemView.findViewById(R.id.player_media_poster);
            this.title = itemView.findViewById(R.id.player_media_title);
        }
    }
}
