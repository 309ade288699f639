/*
 * Binds each EpisodeItem of the items list to a row holding an image loaded from its still path
 * and its name, and sets a tap that starts an ACTION_VIEW intent for its link. The list is
 * assigned from outside; a null list shows no rows.
 */
package app.appdownloads;

import android.content.Intent;
import android.net.Uri;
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

// Adapter of the app updates list: each row shows an update's image and name; a tap opens its download link.
public class AppDownloadAdapter extends RecyclerView.Adapter<AppDownloadAdapter.AppDownloadHolder> {

    public List<EpisodeItem> items;

    @NonNull
    @Override
    public AppDownloadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialogs_row, parent, false);
        return new AppDownloadHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppDownloadHolder holder, int position) {
        final EpisodeItem item = items.get(position);
        holder.title.setText(item.getName());
        AnimeUtils.loadImage(holder.itemView.getContext(), holder.image, item.getStillPath());
        // The listener is set again on every bind, so a recycled row opens the link of the item it
        // now shows, not the old one.
        holder.itemView.setOnClickListener(v -> v.getContext().startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink()))));
    }

    @Override
    public int getItemCount() {
        // Null items count as an empty list rather than throwing.
        return items != null ? items.size() : 0;
    }

    public static class AppDownloadHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public AppDownloadHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.row_image);
            title = itemView.findViewById(R.id.row_title);
        }
    }
}
