/*
 * Lists cast members in a RecyclerView. onCreateViewHolder inflates one item_popular_casters row
 * per holder. onBindViewHolder fills the row with the member's name, a role label chosen from the
 * gender code and the profile image, then attaches a MultiActionClickListener built from the
 * holder and the member. The list is the public items field, assigned from outside; nothing here
 * calls a change notification, so a newly assigned list appears only after the RecyclerView is
 * told to refresh.
 */
package app.ui.actions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.model.credits.Cast;

import java.util.List;

import app.listeners2.MultiActionClickListener;
import databinding.ItemPopularCastersBinding;
import app.ui.AnimeUtils;
import app.settings.UserSettings;

public class CastDialogs extends RecyclerView.Adapter {
    public Context context;
    public List<Cast> items;
    public UserSettings settingsManager;
    // True when the cast comes with the media itself, false when it is fetched from the cast API
    public boolean internal;

    public CastDialogs(UserSettings settingsManager, Context context, boolean internal) {
        this.settingsManager = settingsManager;
        this.context = context;
        this.internal = internal;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until items is assigned; once the count
        // is non-zero, onBindViewHolder reads items directly.
        return items != null ? items.size() : 0;
    }

    public class CastHandler extends RecyclerView.ViewHolder {
        public static final int TYPE_ROW = 0;
        public final ItemPopularCastersBinding binding;
        /**
         * Lets code that holds only this holder reach the enclosing adapter and its public fields.
         */
        public final CastDialogs owner = CastDialogs.this;

        public CastHandler(ItemPopularCastersBinding binding) {
            super(binding.e);
            this.binding = binding;

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // The cast holds because this adapter's onCreateViewHolder returns only CastHandler
        // instances.
        CastHandler holder = (CastHandler) viewHolder;
        final Cast currentItem = items.get(i);

        holder.binding.name.setText(currentItem.getName());
        // Gender code 1 picks the actress label; every other value, including 0 or 2, falls
        // through to actor.
        if (currentItem.getGender() == 1) {
            holder.binding.role.setText(R.string.actress);
        } else {

            holder.binding.role.setText(R.string.actor);
        }
        AnimeUtils.loadImage(context, holder.binding.image, currentItem.getProfilePath());
        holder.binding.container.setOnClickListener(new MultiActionClickListener(holder, currentItem));


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ItemPopularCastersBinding binding = (ItemPopularCastersBinding) ViewDataBinding.k(inflater, R.layout.item_popular_casters, viewGroup, false, null);
        return new CastHandler(binding);

    }
}
