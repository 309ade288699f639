// Adapter of the genres of the networks; tapping one shows its titles in a dialog.
package app.ui.genres;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.model.networks.Network;

import java.util.List;

import app.listeners2.MultiActionClickListener;
import app.ui.actions.GenreAdapter;

/**
 * Rows exist only once items is set; until then getItemCount reports zero.
 */
public class NetworkGenresDialogs extends RecyclerView.Adapter<NetworkGenresDialogs.NetworkGenresHandler> {

    /**
     * Set by the caller after construction; a null list shows no rows.
     */
    public List<Network> items;
    public Context context;
    public GenreAdapter adapter;
    // Animation the results adapter plays on its rows
    public int animateItems;
    // Id of the network whose titles are shown
    public final MutableLiveData<String> selectedId = new MutableLiveData<>();

    /**
     * Only the context is set here; items and adapter stay null until the caller assigns them.
     */
    public NetworkGenresDialogs(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public NetworkGenresHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialogs_row, parent, false);
        return new NetworkGenresHandler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NetworkGenresHandler holder, int position) {
        // Only the network's name is written to the row; the image view is left as the layout
        // inflates it.
        Network item = items.get(position);
        holder.title.setText(item.getName());
        // The whole row is clickable; the listener gets both the holder and the network, and
        // through the holder's owner it can reach this adapter's fields.
        holder.itemView.setOnClickListener(new MultiActionClickListener(holder, item));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return items != null ? items.size() : 0;
    }

    public class NetworkGenresHandler extends RecyclerView.ViewHolder {
        // Marks this row type for the click dispatcher
        public static final int CODE = 0;
        /**
         * Exposes the enclosing adapter, so a listener that is handed only the holder can reach
         * its items, context and selectedId.
         */
        public final NetworkGenresDialogs owner = NetworkGenresDialogs.this;
        public final ImageView image;
        public final TextView title;

        public NetworkGenresHandler(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.row_image);
            title = itemView.findViewById(R.id.row_title);
        }
    }
}
