// Adapter of series posters; tapping one opens the series details.
package app.ui.actions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import java.util.List;

import app.listeners2.MultiActionClickListener;
import app.ui.AnimeUtils;

/**
 * Shows each Media in items as a row with its title and poster, and hands row taps to
 * MultiActionClickListener with the row's holder and item.
 */
public class MediaDialogs extends RecyclerView.Adapter<MediaDialogs.MediaHandler> {

    /**
     * Assigned from outside after construction; while null the adapter reports zero rows, and once
     * set onBindViewHolder reads it directly.
     */
    public List<Media> items;
    public Context context;

    public MediaDialogs(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MediaHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialogs_row, parent, false);
        return new MediaHandler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaHandler holder, int position) {
        Media item = items.get(position);
        holder.title.setText(item.getTitle());
        // Loads with the context given to the constructor, not the parent view's.
        AnimeUtils.loadImage(context, holder.image, item.getPosterPath());
        holder.itemView.setOnClickListener(new MultiActionClickListener(holder, item));
    }

    @Override
    public int getItemCount() {
        // Null items count as an empty list.
        return items != null ? items.size() : 0;
    }

    public class MediaHandler extends RecyclerView.ViewHolder {
        // Marks this row type for the click dispatcher
        public static final int CODE = 0;
        /**
         * Lets code that receives only the holder, such as the listener built in onBindViewHolder,
         * reach this adapter's context and items.
         */
        public final MediaDialogs owner = MediaDialogs.this;
        public final ImageView image;
        public final TextView title;

        public MediaHandler(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.row_image);
            title = itemView.findViewById(R.id.row_title);
        }
    }
}
