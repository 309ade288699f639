// Adapter of a title's stream links in the player; a tapped link is embedded, extracted or played.
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import app.settings.UserSettings;
import responses.MediaResponse;
import stream.MediaSourceBuilder;

/**
 * The player activity serves as context, activity and player listener at once. `items` is set from
 * outside; a null list shows no rows.
 */
public class StreamLinksAdapter extends RecyclerView.Adapter<StreamLinksAdapter.MediaHandler> {

    public List<MediaResponse> items;
    public Context context;
    public Activity activity;
    public UserSettings settingsManager;
    public EasyPlexMainPlayer playerListener;
    // The player model last built from a tapped link
    public MediaSourceBuilder mediaSource;

    public StreamLinksAdapter(EasyPlexMainPlayer player, UserSettings settingsManager) {
        this.context = player;
        this.activity = player;
        this.playerListener = player;
        // `settingsManager` is not read in this class; it is kept for code that reaches the
        // adapter through a holder's `owner`.
        this.settingsManager = settingsManager;
    }

    @NonNull
    @Override
    public MediaHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stream_link, parent, false);
        return new MediaHandler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaHandler holder, int position) {
        MediaResponse link = items.get(position);
        // Each row shows only the link's server name.
        holder.server.setText(link.getServer());
        // The listener gets the holder and the tapped link; through `holder.owner` it reaches this
        // adapter's player, settings and `mediaSource`.
        holder.itemView.setOnClickListener(new ActionClickListener(holder, link));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    public class MediaHandler extends RecyclerView.ViewHolder {
        /**
         * `owner` captures the enclosing adapter, so whatever receives the holder also has the
         * adapter.
         */
        public final StreamLinksAdapter owner = StreamLinksAdapter.this;
        public final TextView server;

        public MediaHandler(View itemView) {
            super(itemView);
            server = itemView.findViewById(R.id.stream_link_server);
        }
    }
}
