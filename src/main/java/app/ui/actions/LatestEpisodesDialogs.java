// Adapter of the latest episodes of the series and anime lists: a tap opens the title's details, its play action plays the episode after an interstitial for free users.
package app.ui.actions;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.interstitial.Interstitial;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;
import com.najlepsieonlinefilmy.data.remote.ApiInterface;
import com.najlepsieonlinefilmy.data.remote.ServiceGenerator;
import com.najlepsieonlinefilmy.data.local.TokenManager;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.ui.player.activities.EmbedActivity;

import java.util.List;

import app.episodes.EpisodeItem;
import app.listeners2.MultiActionClickListener;
import app.settings.UserSettings;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import repository.MediaRepository;
import resolver.LinkResolver;
import app.ui.AnimeUtils;
import config.ConfigSource;
import episodes.ItemListResult;

public class LatestEpisodesDialogs extends RecyclerView.Adapter<LatestEpisodesDialogs.LatestEpisodesHandler> {

    public final Context context;
    public final List<LatestEpisodes> items;
    public final UserSettings settingsManager;
    public final ConfigSource authManager;
    public final ApiInterface animeService;
    // The local history the played episodes are recorded in, and the entry recorded last.
    public final MediaRepository repository;
    public History history;

    public LatestEpisodesDialogs(Context context, List<LatestEpisodes> items) {
        this.context = context;
        this.items = items;
        this.settingsManager = new UserSettings(context);
        this.authManager = new ConfigSource(context);
        this.animeService = ServiceGenerator.createService(ApiInterface.class, ServiceGenerator.serverUrl(), new TokenManager(context));
        this.repository = new MediaRepository(context);
    }

    @NonNull
    @Override
    public LatestEpisodesHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LatestEpisodesHandler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialogs_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LatestEpisodesHandler holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return items != null ? items.size() : 0;
    }

    /**
     * One latest episode; a tap opens its title's details, its action plays it.
     */
    public class LatestEpisodesHandler extends RecyclerView.ViewHolder {

        // Read by the ad callbacks only to load this class.
        public static final int CLASS_INIT = 0;

        public final LatestEpisodesDialogs owner = LatestEpisodesDialogs.this;
        public final ImageView image;
        public final TextView title;
        public final TextView action;

        public LatestEpisodesHandler(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.row_image);
            title = itemView.findViewById(R.id.row_title);
            action = itemView.findViewById(R.id.row_action);
        }

        void bind(LatestEpisodes latest) {
            // Example: name "Foo", season 2, episode 5 shows "Foo S2 E5".
            title.setText(latest.getName() + " S" + latest.getSeasonNumber() + " E" + latest.getEpisodeNumber());
            AnimeUtils.loadImage(owner.context, image, latest.getPosterPath());
            itemView.setOnClickListener(new MultiActionClickListener(this, latest));
            action.setText(R.string.featured_play);
            action.setOnClickListener(v -> play(latest));
        }

        // Free users watch an Appnext interstitial first; the episode plays once it closes.
        private void play(LatestEpisodes latest) {
            // Only premium == 1 skips the ad and plays server 0 directly. Any other value,
            // including null info fields, goes through the interstitial.
            if (owner.authManager.getUserInfo().getPremium() == 1) {
                playLatest(latest, 0);
                return;
            }
            Interstitial interstitial = new Interstitial(owner.context, owner.settingsManager.getSettings().getAppNextPlacementId());
            // The loaded and error callbacks are shared constants. Only the closed callback
            // carries this row and its episode.
            interstitial.setOnAdLoadedCallback(AdLoadedDispatcher.LOADED_KIND_0);
            interstitial.setOnAdClosedCallback(new DeferredAdClosedAction(this, latest.getType(), latest, 0));
            interstitial.setOnAdErrorCallback(AdErrorDispatcher.ERROR_KIND_0);
            // showAd is called right after loadAd. The episode then plays only from the closed
            // callback, with server 0.
            interstitial.loadAd();
            interstitial.showAd();
        }

        /**
         * Plays the serie episode from the video at server.
         */
        public void playSerieEpisode(LatestEpisodes latest, int server) {
            playLatest(latest, server);
        }

        public void playEpisode(LatestEpisodes latest) {
            playLatest(latest, 0);
        }

        /**
         * Plays the given link of the episode; index is the video it belongs to.
         */
        public void playEpisode(LatestEpisodes latest, String link, int index) {
            // Only the first episode of the entry is used. index must be a valid video index of
            // it, or get throws IndexOutOfBoundsException.
            ItemListResult video = latest.getEpisodes().get(0).getVideos().get(index);
            // Only embed == 1 opens the link in the web view. Any other value goes to the player
            // with the video's server label and index.
            if (video.getEmbed() == 1) {
                Intent intent = new Intent(owner.context, EmbedActivity.class);
                intent.putExtra("link", link);
                owner.context.startActivity(intent);
            } else {
                EpisodeDialogs.startPlayer(owner.context, latest, link, video.getServer(), index);
            }
        }

        private void playLatest(LatestEpisodes latest, int server) {
            // Requires at least one episode; an empty list throws here before anything is
            // recorded.
            EpisodeItem episode = latest.getEpisodes().get(0);
            // History is saved before resolving, so the episode is recorded even if resolving or
            // playback then fails.
            saveHistory(latest, episode);
            // A link that needs resolving is resolved first: SourceSelectCallback plays the quality picked, or the only one.
            if (latest.getResolveLink() == 1) {
                LinkResolver resolver = new LinkResolver(owner.context);
                resolver.callback = new SourceSelectCallback(this, latest);
                // The resolved qualities arrive in SourceSelectCallback, not here. server must be
                // a valid video index.
                resolver.resolve(episode.getVideos().get(server).getLink());
                return;
            }
            // The server index doubles as the video index passed on to playEpisode.
            playEpisode(latest, episode.getVideos().get(server).getLink(), server);
        }

        // Records the episode in the local history as it starts playing.
        private void saveHistory(LatestEpisodes latest, EpisodeItem episode) {
            History entry = new History();
            // Both ids come from the series id, as text. Example: id 42 gives "42" for id and
            // tmdbId.
            entry.id = String.valueOf(latest.getId());
            entry.tmdbId = String.valueOf(latest.getId());
            entry.type = latest.getType();
            entry.title = latest.getName();
            entry.posterPath = latest.getPosterPath();
            entry.episodeName = episode.getName();
            entry.episodeId = String.valueOf(episode.getId());
            // Stored on the adapter, which every row shares, so the entry set last replaces any
            // earlier one.
            owner.history = entry;
            // Runs on the io scheduler, so playback does not wait for the history write.
            Completable.fromAction(new HistorySaveTask(this, 0)).subscribeOn(Schedulers.io()).subscribe();
        }
    }
}
