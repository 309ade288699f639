/*
 * Spinner listener that rebuilds the episode list when a stream source is picked. It reads the
 * source's number, date, type and episodes. It then creates a new AdsManager adapter from the
 * activity's shared services and the media's details. Finally it installs that adapter on the
 * episodes RecyclerView, replacing both the previous adapter and the activity's adsManager
 * reference.
 */
package app.ads.dialog;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import sources.StreamSourceList;

public class ItemSelectionListener implements AdapterView.OnItemSelectedListener {

    public final AnimeDetailsActivity activity;
    public final Media media;
    public ItemSelectionListener(AnimeDetailsActivity context, Media media) {
        this.activity = context;
        this.media = media;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        AnimeDetailsActivity detailsActivity = activity;
        // An activity that is not validated gets finishAffinity, but the method does not return,
        // so the adapter below is still built.
        if (!detailsActivity.validated) {
            detailsActivity.finishAffinity();
        }
        StreamSourceList selectedSource = (StreamSourceList) adapterView.getItemAtPosition(i);
        // The season number is converted to text because AdsManager takes it as a String alongside
        // the date and type.
        String seasonNumber = String.valueOf(selectedSource.getNumber());
        String date = selectedSource.getDate();
        String type = selectedSource.getType();

        detailsActivity.binding.recyclerViewEpisodes.setLayoutManager(new LinearLayoutManager(activity));
        detailsActivity.binding.recyclerViewEpisodes.setHasFixedSize(true);

        // Rebuild the adapter for the newly selected source
        detailsActivity.adsManager = new AdsManager(media.getId(), type, seasonNumber, date, detailsActivity.sharedPreferences, detailsActivity.authManager, detailsActivity.settingsManager, detailsActivity.animeRepository, media.getTitle(), media.getBackdropPath(), detailsActivity.tokenManager, detailsActivity, media.getPosterPath(), media, detailsActivity.playerSettings, media.getPremium());
        // The episodes are assigned after construction, and the adapter is attached only after
        // notifyDataSetChanged, so its first layout already uses the selected source's list.
        detailsActivity.adsManager.episodes = selectedSource.getEpisodes();
        detailsActivity.adsManager.notifyDataSetChanged();
        detailsActivity.binding.recyclerViewEpisodes.setAdapter(detailsActivity.adsManager);

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
