// Adapter of the movie details screen's cast; tapping a person opens their details.
package app.ui.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.model.credits.Cast;

import java.util.List;

import app.listeners2.MultiActionClickListener;
import app.ui.AnimeUtils;

public class CastListAdapter extends RecyclerView.Adapter<CastListAdapter.CastHandler> {

    /**
     * Assigned from outside after construction and null until then.
     */
    public List<Cast> items;
    public Context context;

    public CastListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public CastHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows reuse the generic dialog row layout; only its image and title views are filled.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialogs_row, parent, false);
        return new CastHandler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CastHandler holder, int position) {
        Cast item = items.get(position);
        holder.title.setText(item.getName());
        AnimeUtils.loadImage(context, holder.image, item.getProfilePath());
        // A new listener is made on each bind and carries both the holder and this position's
        // Cast, so a recycled row does not keep the person from its previous position.
        holder.itemView.setOnClickListener(new MultiActionClickListener(holder, item));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked for a position
        // before items is assigned.
        return items != null ? items.size() : 0;
    }

    public class CastHandler extends RecyclerView.ViewHolder {
        // Marks this row type for the click dispatcher
        public static final int CODE = 0;
        /**
         * Gives code that receives only the holder, such as the click listener, a path back to the
         * adapter and its context. The class is an inner, non-static class so that this reference
         * exists.
         */
        public final CastListAdapter owner = CastListAdapter.this;
        public final ImageView image;
        public final TextView title;

        public CastHandler(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.row_image);
            title = itemView.findViewById(R.id.row_title);
        }
    }
}
