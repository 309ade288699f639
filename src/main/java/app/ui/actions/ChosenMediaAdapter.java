/*
 * Shows a row of chosen media cards. Each bound card gets a title, a premium badge set by the
 * item's premium flag, a poster image and a GoProClickListener that receives the holder and the
 * item. Rows come from the public items list, and the public context field is what the poster
 * loader receives; both are assigned from outside.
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

import app.ads.dialog.GoProClickListener;
import databinding.RowItemChoosedBinding;
import app.ui.AnimeUtils;

public class ChosenMediaAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Media> items;

    public class ChosenViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE_ROW = 0;
        public final RowItemChoosedBinding binding;

        public ChosenViewHolder(RowItemChoosedBinding binding) {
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
        ChosenViewHolder holder = (ChosenViewHolder) viewHolder;
        Media currentItem = items.get(i);
        // Items flagged as anime (isAnime == 1) always use the name, even when it is null; other
        // items prefer the name and fall back to the title only when the name is null, so an empty
        // name string is still shown as is.
        if (currentItem.getIsAnime() == 1) {
            holder.binding.title.setText(currentItem.getName());
        } else {
            if (currentItem.getName() != null) {
                holder.binding.title.setText(currentItem.getName());
            } else {

                holder.binding.title.setText(currentItem.getTitle());
            }
        }
        holder.binding.itemCard.setOnClickListener(new GoProClickListener(holder, currentItem));
        // Both branches set visibility because holders are recycled; setting only VISIBLE would
        // leave the badge on a later non-premium item bound to the same holder.
        if (currentItem.getPremium() == 1) {
            holder.binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.premiumBadge.setVisibility(View.GONE);

        }

        AnimeUtils.loadImage(context, holder.binding.poster, currentItem.getPosterPath());

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        RowItemChoosedBinding binding = (RowItemChoosedBinding) ViewDataBinding.k(inflater, R.layout.row_item_choosed, viewGroup, false, null);
        return new ChosenViewHolder(binding);
    }
}
