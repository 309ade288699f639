// Adapter of the user's favourite streams; a row's remove button removes it on the server.
package app.ui.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Stream;
import com.najlepsieonlinefilmy.data.remote.ApiInterface;

import java.util.List;

import app.listeners2.MultiActionClickListener;
import config.ConfigSource;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Rows appear only after items is assigned; StreamCallback removes a row from items once the
 * server confirms, so the list given must be mutable.
 */
public class StreamDialogs extends RecyclerView.Adapter<StreamDialogs.StreamHandler> {

    /**
     * Mutable list set by the caller; StreamCallback removes entries from it by adapter position.
     */
    public List<Stream> items;
    public ApiInterface streamService;
    public ConfigSource account;
    /**
     * Owned by the caller; listeners reach it through the holder's owner.
     */
    public CompositeDisposable disposables;

    /**
     * Stores the collaborators; items stays null until assigned.
     */
    public StreamDialogs(ApiInterface streamService, ConfigSource account, CompositeDisposable disposables) {
        this.streamService = streamService;
        this.account = account;
        this.disposables = disposables;
    }

    @NonNull
    @Override
    public StreamHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialogs_row, parent, false);
        return new StreamHandler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StreamHandler holder, int position) {
        Stream item = items.get(position);
        // A stream with no title shows its id instead.
        holder.title.setText(item.title != null ? item.title : item.getId());
        holder.action.setText(R.string.dialogs_remove);
        // Only the remove button is clickable; the listener receives the holder and the stream.
        holder.action.setOnClickListener(new MultiActionClickListener(holder, item));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    public class StreamHandler extends RecyclerView.ViewHolder {
        // Marks this row type for the click dispatcher
        public static final int CODE = 0;
        /**
         * StreamCallback uses this to reach the adapter's items and notify it of the removal.
         */
        public final StreamDialogs owner = StreamDialogs.this;
        public final ImageView image;
        public final TextView title;
        public final TextView action;

        public StreamHandler(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.row_image);
            title = itemView.findViewById(R.id.row_title);
            action = itemView.findViewById(R.id.row_action);
        }
    }
}
