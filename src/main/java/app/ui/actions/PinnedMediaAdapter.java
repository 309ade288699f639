/*
 * Binds pinned media cards, each showing a title, optional new-episode and premium badges, a
 * rating bar, rating text and a thumbnail. Each card also gets click and long-click listeners. The
 * item's type string picks the listener code: 0 for "anime", 1 for "serie" and 2 for anything
 * else. Both listeners get the same code, holder and item. Items and context are public fields
 * assigned from outside.
 */
package app.ui.actions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import java.util.List;

import app.ads.dialog.ImageLoader;
import app.ads.dialog.PosterLoader;
import databinding.ItemPinnedBinding;
import app.ui.AnimeUtils;

public class PinnedMediaAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Media> items;

    public class PinnedViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that holds only this holder reach the enclosing adapter.
         */
        public final PinnedMediaAdapter adapter = PinnedMediaAdapter.this;
        public final ItemPinnedBinding binding;

        public PinnedViewHolder(ItemPinnedBinding binding) {
            super(binding.e);
            this.binding = binding;
        }
    }


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PinnedViewHolder holder = (PinnedViewHolder) viewHolder;
        Media currentItem = items.get(i);
        // Reset first because holders are recycled; the badge is shown again only for anime or
        // serie items whose newEpisodes flag is 1, so other types never keep a stale badge.
        holder.binding.newEpisodeBadge.setVisibility(View.GONE);
        // getType() must not be null, or equals throws NullPointerException; the comparison is
        // case-sensitive, so "Anime" takes the last branch.
        if (currentItem.getType().equals("anime")) {
            holder.binding.title.setText(currentItem.getName());
            if (currentItem.getNewEpisodes() == 1) {
                holder.binding.newEpisodeBadge.setVisibility(View.VISIBLE);

            }
            holder.binding.itemCard.setOnLongClickListener(new TitleLongClickListener(holder, currentItem, 0));
            holder.binding.itemCard.setOnClickListener(new DetailsClickListener(holder, currentItem, 0));
        } else if (currentItem.getType().equals("serie")) {
            holder.binding.title.setText(currentItem.getName());
            if (currentItem.getNewEpisodes() == 1) {
                holder.binding.newEpisodeBadge.setVisibility(View.VISIBLE);

            }
            holder.binding.itemCard.setOnLongClickListener(new TitleLongClickListener(holder, currentItem, 1));
            holder.binding.itemCard.setOnClickListener(new DetailsClickListener(holder, currentItem, 1));
        } else {

            holder.binding.itemCard.setOnLongClickListener(new TitleLongClickListener(holder, currentItem, 2));
            holder.binding.itemCard.setOnClickListener(new DetailsClickListener(holder, currentItem, 2));
            // Types other than anime and serie show the title instead of the name.
            holder.binding.title.setText(currentItem.getTitle());
        }
        // Set in both branches for the same recycling reason as the new-episode badge.
        if (currentItem.getPremium() == 1) {
            holder.binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.premiumBadge.setVisibility(View.GONE);

        }
        // Each card fills the rating bar (image), the rating text (poster) and a thumbnail.
        ImageLoader.load(currentItem, 2f, holder.binding.image);
        PosterLoader.setRatingText(currentItem, holder.binding.poster);
        AnimeUtils.loadImage(context, holder.binding.thumbnail, currentItem.getPosterPath());


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ItemPinnedBinding binding = (ItemPinnedBinding) ViewDataBinding.k(inflater, R.layout.item_pinned, viewGroup, false, null);
        return new PinnedViewHolder(binding);
    }
}
