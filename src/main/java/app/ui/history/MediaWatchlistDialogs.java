// Adapter of movies for the watchlist; a row's button adds it to the watchlist.
package app.ui.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.remote.ApiInterface;

import java.util.List;

import app.listeners2.MultiActionClickListener;
import app.ui.AnimeUtils;
import dialogs.ReportAnimeDialog;
import repository.MediaRepository;

public class MediaWatchlistDialogs extends RecyclerView.Adapter<MediaWatchlistDialogs.MediaWatchlistHandler> {

    public List<Media> items;
    public ApiInterface watchlistService;
    public MediaRepository repository;
    public ReportAnimeDialog view;

    public MediaWatchlistDialogs(ApiInterface watchlistService, MediaRepository repository, ReportAnimeDialog view) {
        this.watchlistService = watchlistService;
        this.repository = repository;
        this.view = view;
    }

    @NonNull
    @Override
    public MediaWatchlistHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialogs_row, parent, false);
        return new MediaWatchlistHandler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaWatchlistHandler holder, int position) {
        Media item = items.get(position);
        holder.title.setText(item.getTitle());
        AnimeUtils.loadImage(holder.itemView.getContext(), holder.image, item.getPosterPath());
        holder.action.setText(R.string.dialogs_add_watchlist);
        holder.action.setOnClickListener(new MultiActionClickListener(holder, item));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class MediaWatchlistHandler extends RecyclerView.ViewHolder {
        // Marks this row type for the click dispatcher
        public static final int CODE = 0;
        public final MediaWatchlistDialogs owner = MediaWatchlistDialogs.this;
        public final ImageView image;
        public final TextView title;
        public final TextView action;

        public MediaWatchlistHandler(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.row_image);
            title = itemView.findViewById(R.id.row_title);
            action = itemView.findViewById(R.id.row_action);
        }
    }
}
