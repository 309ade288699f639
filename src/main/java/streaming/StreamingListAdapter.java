/*
 * Binds paged Media items to single-column rows inflated from item_streaming_row: the name or
 * title, the logo, and a click listener on the whole row. The RecyclerAdapter base does not type
 * its holders or items, so every bind casts both the holder and the item. Diffing uses the same
 * callback as StreamingGridAdapter.
 */
package streaming;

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

import app.listeners.ClickListener;
import app.paging.RecyclerAdapter;
import app.ui.AnimeUtils;

// Paged single-column list of live streams; tapping a row opens its streaming details screen.
public class StreamingListAdapter extends RecyclerAdapter {

    public final Context context;

    public StreamingListAdapter(Context context) {
        // Reuses the grid adapter's diff callback, so both stream views treat items as the same
        // under one rule.
        super(StreamingGridAdapter.DIFF_CALLBACK);
        this.context = context;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_streaming_row, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // This cast holds only because onCreateViewHolder makes nothing but ItemViewHolder.
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // The item is cast to Media, so the list given to this adapter must hold only Media or
        // nulls.
        Media media = (Media) getItem(position);
        // A null row is a placeholder of a page still loading.
        if (media == null) {
            return;
        }
        // The name wins over the title, the same rule the grid adapter uses.
        holder.name.setText(media.getName() != null ? media.getName() : media.getTitle());
        AnimeUtils.loadImage(context, holder.logo, media.getPosterPath());
        // The listener goes on the row's root view, so a tap anywhere on the row opens the details
        // screen.
        holder.itemView.setOnClickListener(new ClickListener(holder, media));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final StreamingListAdapter parent = StreamingListAdapter.this;
        public final ImageView logo;
        public final TextView name;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder. If the row layout lacked either id, the
            // lookup would return null and binding would fail.
            logo = itemView.findViewById(R.id.streaming_logo);
            name = itemView.findViewById(R.id.streaming_name);
        }
    }
}
