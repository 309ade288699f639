/*
 * Shows a paged grid of actors, relying on `RecyclerAdapter` and `DIFF_CALLBACK` to compare pages.
 * Each row shows the actor's name, a role label derived from gender, and a picture loaded with the
 * context given at construction. A tap is handed to `MultiActionClickListener` along with this
 * adapter and the actor.
 */
package app.listeners2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.model.credits.Cast;

import java.util.Objects;

import app.paging.RecyclerAdapter;
import app.ui.AnimeUtils;
import databinding.ItemPopularCastersBinding;

// Paged grid of actors; tapping one opens the actor's details with their filmography.
public class CastSelectionHandler extends RecyclerAdapter {

    public final Context context;

    /**
     * Identity is the name alone: two actors with the same name count as one row, and a renamed
     * actor counts as a new row.
     */
    public static final DiffUtil.ItemCallback<Cast> DIFF_CALLBACK = new DiffUtil.ItemCallback<Cast>() {
        @Override
        public boolean areItemsTheSame(@NonNull Cast oldItem, @NonNull Cast newItem) {
            return Objects.equals(oldItem.getName(), newItem.getName());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Cast oldItem, @NonNull Cast newItem) {
            // Only the name and picture are compared; the gender behind the role label is not.
            return Objects.equals(oldItem.getName(), newItem.getName())
                    && Objects.equals(oldItem.getProfilePath(), newItem.getProfilePath());
        }
    };

    public CastSelectionHandler(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular_casters, parent, false);
        // The inflated row is wrapped in its binding, which the holder keeps so it can reach the
        // name, role, image and container views.
        return new CastViewHolder(new ItemPopularCastersBinding(null, view));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Cast cast = (Cast) getItem(position);
        // A null row is a placeholder of a page still loading.
        if (cast == null) {
            return;
        }
        // Every holder here comes from `onCreateViewHolder`, which only creates `CastViewHolder`,
        // so this cast holds.
        CastViewHolder holder = (CastViewHolder) viewHolder;
        holder.binding.name.setText(cast.getName());
        // Gender 1 gets the "actress" label; any other value, such as 0 or 2, gets "actor".
        holder.binding.role.setText(cast.getGender() == 1 ? R.string.actress : R.string.actor);
        AnimeUtils.loadImage(context, holder.binding.image, cast.getProfilePath());
        // The click is set on the binding's container, not on `itemView`.
        holder.binding.container.setOnClickListener(new MultiActionClickListener(this, cast));
    }

    public static class CastViewHolder extends RecyclerView.ViewHolder {
        public final ItemPopularCastersBinding binding;

        public CastViewHolder(ItemPopularCastersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
