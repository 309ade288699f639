/*
 * Lists MediaResponse titles in a RecyclerView, binding each row's title text and attaching a
 * GoProClickListener built from the holder and the item. There is no explicit constructor, so
 * every field starts as null.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.dialog.GoProClickListener;

import stream.MediaSourceBuilder;

import responses.MediaResponse;

import app.databinding.ItemBinding;

import app.settings.UserSettings;

import java.util.List;

public class MediaListAdapter2 extends RecyclerView.Adapter {

    public Context context;
    public List<MediaResponse> items;
    public HostContext host;
    public UserSettings config;
    public MediaSourceBuilder streamLink;


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before items are assigned.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

  
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // Binding relies on items being non-null, which holds whenever getItemCount has reported a
        // positive count.
        MediaResponse item = items.get(position);
        holder.binding.title.setText(item.getTitle());
        // Only the title view is clickable, and its listener receives both the holder and the
        // item.
        holder.binding.title.setOnClickListener(new GoProClickListener(holder, item));

    }

    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(ItemBinding.inflate(inflater, parent, false));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public final ItemBinding binding;
        public static final int initialPosition = 0;

        public ItemViewHolder(ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

}
