/*
 * Pages Media posters into a list, animating each row the first time it appears and giving it
 * click and long-click listeners that receive this adapter. The paging library supplies the items
 * and uses DIFF_CALLBACK to decide which rows changed. A scroll listener added when the adapter is
 * attached makes later animations receive -1 in place of the row position.
 */
package app.ui.actions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.MultiActionClickListener;
import app.ui.AnimeUtils;
import app.ui.ViewAnimations;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

public class GenreAdapter extends androidx.paging.PagedListAdapter<Media, GenreAdapter.GenreViewHolder> {
    /**
     * Used to inflate rows and load posters, and read by the listeners through this adapter, for
     * example to show a toast.
     */
    public final Context context;
    /**
     * The Last animated position.
     */
    public int lastAnimatedPosition = -1;
    /**
     * The Animation.
     */
    public final int animation;
    /**
     * Set to false by the first scroll state change and never set back, so every animation after
     * that gets -1 instead of the position.
     */
    public boolean animateItems = true;

    /**
     * Instantiates a new Genre adapter.
     *
     * @param context   the context
     * @param animation the animation
     */
    public GenreAdapter(Context context, int animation) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.animation = animation;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView scrolledView, int newState) {
                animateItems = false;
                super.onScrollStateChanged(scrolledView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public GenreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_genre, parent, false);
        return new GenreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GenreViewHolder holder, int position) {
        Media media = getItem(position);
        // Listeners are cleared first so that a recycled row bound to a null placeholder cannot
        // still act on its earlier item.
        holder.root.setOnLongClickListener(null);
        holder.root.setOnClickListener(null);
        // Null placeholders get no image or listeners; the recycled view keeps only its image.
        if (media != null) {
            AnimeUtils.loadImage(context, holder.image, media.getPosterPath());
            // Animate items only on the first time it is displayed.
            View itemView = holder.itemView;
            // Positions up to lastAnimatedPosition are not animated again. Example: after rows 0
            // to 5 are bound it holds 5, so scrolling back to row 3 skips the animation, while
            // binding row 6 animates it and moves the mark to 6.
            if (position > lastAnimatedPosition) {
                ViewAnimations.animateView(itemView,
                        animateItems ? position : -1, animation);

                lastAnimatedPosition = position;
            }
            holder.root.setOnLongClickListener(new MediaLongClickListener2(this, media));
            holder.root.setOnClickListener(new MultiActionClickListener(this, media));
        }

    }

    /**
     * The type Genre view holder.
     */
    public static class GenreViewHolder extends RecyclerView.ViewHolder {
        /**
         * The Image.
         */
        public final ImageView image;
        /**
         * The Root.
         */
        public final LinearLayout root;

        /**
         * Instantiates a new Genre view holder.
         *
         * @param view the view
         */
        public GenreViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_movie_image);
            root = view.findViewById(R.id.rootLayout);
        }
    }

    /**
     * Diff callback.Comparing data
     */
    public static final DiffUtil.ItemCallback<Media> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<Media>() {
                // Rows count as the same item when their ids are equal, so a refreshed page keeps
                // the row; areContentsTheSame then uses Media.equals to decide whether it must be
                // rebound.
                @Override
                public boolean areItemsTheSame(Media oldItem, Media newItem) {

                    return oldItem.getId().equals(newItem.getId());
                }

                @SuppressLint("DiffUtilEquals")
                @Override
                public boolean areContentsTheSame(Media oldItem, @NotNull Media newItem) {
                    return oldItem.equals(newItem);
                }
            };
}
