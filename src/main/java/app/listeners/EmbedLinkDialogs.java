package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;

import java.util.List;

import app.listeners2.MultiActionClickListener;
import app.settings.UserSettings;
import responses.MediaResponse;
import stream.MediaSourceBuilder;

// Adapter of the playing title's links in the player panel: a tapped link opens embedded, is resolved, or plays in place.
public class EmbedLinkDialogs extends RecyclerView.Adapter<EmbedLinkDialogs.EmbedLinkHandler> {

    /**
     * The links shown, one row each. A null list shows no rows.
     */
    public List<MediaResponse> items;
    public UserSettings settingsManager;
    // The player activity the panel belongs to.
    public Context context;
    public HostContext adapterListener;
    // The player model last built from a tapped link.
    public MediaSourceBuilder source;

    @Override
    public EmbedLinkHandler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmbedLinkHandler(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stream_link, parent, false));
    }

    @Override
    public void onBindViewHolder(EmbedLinkHandler holder, int position) {
        // Rows are only bound below getItemCount, so items is non-null here.
        MediaResponse link = items.get(position);
        holder.server.setText(link.getServer());
        // A new listener on every bind, so a recycled row acts on the link it now shows, not the
        // one it held before.
        holder.itemView.setOnClickListener(new MultiActionClickListener(holder, link));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return items != null ? items.size() : 0;
    }

    // A link's row.
    public static class EmbedLinkHandler extends RecyclerView.ViewHolder {
        // Read by helpers only to load this class.
        public static int CODE;

        public final EmbedLinkDialogs owner;
        public final TextView server;

        public EmbedLinkHandler(EmbedLinkDialogs owner, View itemView) {
            super(itemView);
            this.owner = owner;
            // The row's one text view holds the link's server name.
            this.server = itemView.findViewById(R.id.stream_link_server);
        }
    }
}
