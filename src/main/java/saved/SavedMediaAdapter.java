// Adapter of the user's saved titles; a row can be taken off the list.
package saved;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;

import java.util.List;

import entities.SavedMedia;

public class SavedMediaAdapter extends RecyclerView.Adapter<SavedMediaAdapter.MediaHandler> {

    /**
     * Set from outside. While it is null the list shows no rows, and a non-null list is read in
     * place, so any change to it must be followed by a notify call.
     */
    public List<SavedMedia> items;

    @NonNull
    @Override
    public MediaHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialogs_row, parent, false);
        return new MediaHandler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaHandler holder, int position) {
        // The row shows the saved item's id, not a title.
        holder.title.setText(items.get(position).getId());
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class MediaHandler extends RecyclerView.ViewHolder {
        /**
         * Lets code that holds only a row reach the adapter it belongs to.
         */
        public final SavedMediaAdapter owner = SavedMediaAdapter.this;
        public final TextView title;

        public MediaHandler(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_title);
        }

        /**
         * Takes the saved title with this id off the list.
         */
        public void removeItem(SavedMedia item, String id) {
            // Scans from the start, removes only the first item whose id equals id and reports
            // that position as removed so the row animates out; an id not in the list changes
            // nothing. Example: ids [a, b, b] with id b remove index 1 and leave [a, b].
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getId().equals(id)) {
                    items.remove(i);
                    notifyItemRemoved(i);
                    return;
                }
            }
        }
    }
}
