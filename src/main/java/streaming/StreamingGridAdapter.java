/*
 * Binds each paged Media item to a grid cell inflated from the item_media binding. The cell shows
 * the name or title, a premium badge and the poster, and gets a click listener. Items come from
 * the PagedList handed to the adapter and are diffed with the callback shared with
 * MediaPagedAdapter. StreamingListAdapter reuses that same callback.
 */
package streaming;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.databinding.ItemMediaBinding;

import app.listeners.ClickListener;
import app.paging.MediaPagedAdapter;
import app.ui.AnimeUtils;

// Paged grid of live streams; tapping one opens its streaming details screen.
public class StreamingGridAdapter extends PagedListAdapter<Media, StreamingGridAdapter.ItemViewHolder> {

    public final Activity activity;

    /**
     * Taken from MediaPagedAdapter, so this grid, the streaming list and the media grid all decide
     * item and content sameness the same way.
     */
    public static final DiffUtil.ItemCallback<Media> DIFF_CALLBACK = MediaPagedAdapter.DIFF_CALLBACK;

    public StreamingGridAdapter(Activity activity) {
        super(DIFF_CALLBACK);
        this.activity = activity;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the cell itself; passing the
        // parent still gives the inflated root its layout params.
        return new ItemViewHolder(ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Media media = getItem(position);
        // A null row is a placeholder of a page still loading.
        if (media == null) {
            return;
        }
        // The name is used when it is non-null and the title only otherwise, so a channel that has
        // both shows its name.
        holder.binding.titleText.setText(media.getName() != null ? media.getName() : media.getTitle());
        // The badge is visible only when premium is exactly 1; every other value hides it.
        holder.binding.premiumBadge.setVisibility(media.getPremium() == 1 ? View.VISIBLE : View.GONE);
        AnimeUtils.loadImage(activity, holder.binding.posterImage, media.getPosterPath());
        // Holders are recycled, so each bind sets a new listener for the current item and replaces
        // the one left from the previous item.
        holder.binding.itemLayout.setOnClickListener(new ClickListener(holder, media));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Public reference to the owning adapter, so code that is handed only the holder can still
         * reach the adapter.
         */
        public final StreamingGridAdapter parent = StreamingGridAdapter.this;
        public final ItemMediaBinding binding;

        public ItemViewHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
