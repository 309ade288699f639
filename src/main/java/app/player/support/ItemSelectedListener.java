/*
 * Reacts to a source chosen in a spinner by rebuilding the player's horizontal episode list for
 * that source. It records the chosen index on the player and hides the system UI again. It then
 * builds a new DetailsHost adapter from the source's id, name and type plus the media id and the
 * player's shared managers, loads the source's episodes into it, and attaches it to the list.
 */
package app.player.support;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import app.listeners.DetailsHost;
import sources.StreamSourceList;
import app.ui.AnimeUtils;
import app.ui.SpacingItemDecoration;

public class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final EasyPlexMainPlayer player;
    public final Media media;

    public ItemSelectedListener(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        player.selectedSourceIndex = i;
        // Both selection callbacks call hideSystemUi with the same arguments (true, 5000), so the
        // UI is handled the same whether an item is picked or the selection is cleared.
        AnimeUtils.hideSystemUi(player, true, 5000);
        // Spinner items must be StreamSourceList instances; the numeric ids are turned into
        // strings because the adapter constructor takes strings.
        StreamSourceList currentSelected = (StreamSourceList) adapterView.getItemAtPosition(i);
        String seasonId = String.valueOf(currentSelected.getId());
        String seasonName = currentSelected.getName();
        String serieId = String.valueOf(media.getId());
        String seasonType = currentSelected.getType();
        player.binding.genreName.setText(currentSelected.getName());
        player.binding.genreMediaList.setHasFixedSize(true);
        player.binding.genreMediaList.setNestedScrollingEnabled(false);
        player.binding.genreMediaList.setLayoutManager(new LinearLayoutManager(player, RecyclerView.HORIZONTAL, false));
        player.binding.genreMediaList.addItemDecoration(new SpacingItemDecoration(1, AnimeUtils.getSpacing(player, 0), true));
        player.binding.genreMediaList.setItemViewCacheSize(20);
        player.genresAdapter = new DetailsHost(serieId, seasonType, seasonId, seasonName, player.episodeClickListener, player.settingsManager, player.authManager, player.tokenManager, player.preferences, player.repository, player);
        // With PREVENT_WHEN_EMPTY, RecyclerView holds back restoring its saved scroll state until
        // the adapter has items.
        player.genresAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        // Items are assigned directly, and notifyDataSetChanged runs before setAdapter, so the
        // list shows the episodes as soon as the adapter is attached.
        player.genresAdapter.items = currentSelected.getEpisodes();
        player.genresAdapter.notifyDataSetChanged();
        player.binding.genreMediaList.setAdapter(player.genresAdapter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        AnimeUtils.hideSystemUi(player, true, 5000);
    }
}
