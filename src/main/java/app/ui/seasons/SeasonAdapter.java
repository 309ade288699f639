// Adapter of the anime's seasons row on the anime details screen: each card shows a season's still and name.
package app.ui.seasons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;

import java.util.List;

import app.episodes.EpisodeItem;
import app.ui.AnimeUtils;

/**
 * Each card gets the season's name as text and its still image through AnimeUtils.loadImage. There
 * is no constructor: callers assign items directly, and a null list shows no cards.
 */
public class SeasonAdapter extends RecyclerView.Adapter<SeasonAdapter.SeasonViewHolder> {

    public List<EpisodeItem> items;

    @NonNull
    @Override
    public SeasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_anime_season, parent, false);
        return new SeasonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SeasonViewHolder holder, int position) {
        // The position is always below items.size(), since getItemCount bounds it.
        EpisodeItem season = items.get(position);
        holder.name.setText(season.getName());
        // The row view's context is used because this adapter keeps no Context of its own.
        AnimeUtils.loadImage(holder.itemView.getContext(), holder.image, season.getStillPath());
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * The holder is static and looks up its two views once per inflated card, so rebinding a
     * recycled card skips findViewById.
     */
    public static class SeasonViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public SeasonViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.season_image);
            name = itemView.findViewById(R.id.season_name);
        }
    }
}
