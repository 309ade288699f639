package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import app.ads.dialog.ClickActionListener;
import stream.MediaSourceBuilder;
import tracks.ListItem;

// Adapter of the playing title's subtitles in the player panel: a tapped language loads its subtitle file into the player.
public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {

    /**
     * The subtitles shown. A null list shows no rows.
     */
    public List<ListItem> items;
    public HostContext adapterListener;
    public EasyPlexMainPlayer player;
    public Context context;
    // The player model last rebuilt with a subtitle.
    public MediaSourceBuilder mediaSource;

    /**
     * The player is also the context. The whole list is redrawn.
     */
    public void setData(List<ListItem> items, HostContext adapterListener, EasyPlexMainPlayer player) {
        this.items = items;
        this.adapterListener = adapterListener;
        this.player = player;
        this.context = player;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the stream link row. The language goes in its server text view.
        return new ItemViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stream_link, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ListItem item = items.get(position);
        holder.language.setText(item.getLanguage());
        // The format is worked out from the url at bind time and passed with the url.
        holder.itemView.setOnClickListener(new ClickActionListener(holder, item, extension(item.getUrl()), item.getLanguage(), item.getUrl()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return items != null ? items.size() : 0;
    }

    // The subtitle format, from the file name's extension ("srt", "vtt", "ass"); a zip's format is taken as "srt".
    static String extension(String url) {
        if (url == null) {
            return null;
        }
        // The query is cut off first, so a dot inside it, as in "?v=1.2", is not taken as the
        // extension.
        String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        return "zip".equals(ext) ? "srt" : ext;
    }

    // A subtitle language's row.
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemListAdapter adapter;
        public final TextView language;

        public ItemViewHolder(ItemListAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            this.language = itemView.findViewById(R.id.stream_link_server);
        }
    }
}
