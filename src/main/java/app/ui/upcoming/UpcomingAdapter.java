/*
 * Builds upcoming rows from item_dialogs_row: each shows the title, the release date and the
 * poster, and gets a ClickListener made from the context and that title. The context and list come
 * in through the constructor and are final, so the list object cannot be swapped. Any change must
 * happen inside the given list, followed by a notify call. A null list makes getItemCount return
 * zero, so no row is bound.
 */
package app.ui.upcoming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.model.upcoming.Upcoming;

import java.util.List;

import app.listeners.ClickListener;
import app.ui.AnimeUtils;

// Adapter of the upcoming titles of the main screen; tapping one opens the upcoming screen.
public class UpcomingAdapter extends RecyclerView.Adapter<UpcomingAdapter.UpcomingHolder> {

    public final Context context;
    public final List<Upcoming> items;

    public UpcomingAdapter(Context context, List<Upcoming> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public UpcomingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UpcomingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialogs_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UpcomingHolder holder, int position) {
        Upcoming upcoming = items.get(position);
        holder.title.setText(upcoming.getTitle());
        // The release date is shown as the model returns it, with no formatting, in the row_action
        // view.
        holder.action.setText(upcoming.getReleaseDate());
        // The poster is loaded with the adapter's constructor context rather than the row view's
        // context.
        AnimeUtils.loadImage(context, holder.image, upcoming.getPosterPath());
        // A fresh listener per bind ties the click to this row's current item, even after the view
        // has been recycled.
        holder.itemView.setOnClickListener(new ClickListener(context, upcoming));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class UpcomingHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView action;

        public UpcomingHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.row_image);
            title = itemView.findViewById(R.id.row_title);
            action = itemView.findViewById(R.id.row_action);
        }
    }
}
