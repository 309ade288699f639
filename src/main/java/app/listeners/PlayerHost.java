/*
 * Lists an anime's episodes as cards. Binding a card shows its label and still image, observes how
 * far it was watched, and wires a tap to `DetailsHost.showAdThenPlay`. That call gets the direct
 * play action as a lambda plus the ad listeners, all built with the same episode, position and
 * context. `playItem` then offers the episode's servers or takes the only one, passing the choice
 * to a `StreamOptionClickListener`. `PlayerBinder` handles a link resolved into qualities: several
 * open a second picker, and one plays at once through `DetailsHost.playEpisode`. The player,
 * context and repository all come from the `DetailsHost` given at construction.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.databinding.ItemPlayerEpisodeBinding;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.player.activities.EmbedActivity;

import java.util.ArrayList;
import java.util.List;

import app.ads.dialog.DetailsUpdateObserver;
import app.ads.dialog.ResumeLiveDataHelper;
import app.ads.dialog.StreamOptionClickListener;
import app.episodes.EpisodeItem;
import app.ui.AnimeUtils;
import app.ui.actions.AdOpenedHandler;
import app.ui.actions.DeferredAdClosedAction;
import quality.QualityOption;
import resolver.LinkResolver;

// Adapter of an anime's episodes in the player: a tapped episode plays, after an ad of the configured network for free users, from the server the user picks.
public class PlayerHost extends RecyclerView.Adapter<PlayerHost.PlayerPresenter> {

    public final DetailsHost details;
    public final EasyPlexMainPlayer player;
    public final Context context;
    /**
     * Set from outside; while it is null `getItemCount` returns 0 and no cards show.
     */
    public List<EpisodeItem> items;

    // Shares the season, settings and account of the series panel it sits beside.
    public PlayerHost(DetailsHost details) {
        // Only references are copied here, so `player` and `context` stay those that `details`
        // held at construction.
        this.details = details;
        this.player = details.player;
        this.context = details.context;
    }

    @Override
    public PlayerPresenter onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlayerPresenter(this, ItemPlayerEpisodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(PlayerPresenter holder, int position) {
        // The adapter position is handed to `bind` so the whole play path can pass it on to
        // `playEpisode`.
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    // An anime episode card.
    public static class PlayerPresenter extends RecyclerView.ViewHolder {
        // Read by helpers only to load this class.
        public static int initMarker;

        public final PlayerHost outer;
        public final ItemPlayerEpisodeBinding binding;

        public PlayerPresenter(PlayerHost outer, ItemPlayerEpisodeBinding binding) {
            super(binding.root);
            this.outer = outer;
            this.binding = binding;
        }

        public void bind(EpisodeItem episode, int position) {
            // For example, episode 3 named "Pilot" shows "E3 : Pilot".
            binding.episodeName.setText("E" + episode.getEpisodeNumber() + " : " + episode.getName());
            AnimeUtils.loadImage(outer.context, binding.episodeImage, episode.getStillPath());
            // DetailsUpdateObserver shows how far this episode was watched on this device.
            ResumeLiveDataHelper.resumeLiveData(episode, outer.details.repository).observe(outer.player, new DetailsUpdateObserver(this, episode));
            // The tap does not play directly: the ad step receives `playItem` and the three
            // listeners, each carrying this episode, position and context, plus
            // `AdOpenedHandler.TWO`.
            binding.root.setOnClickListener(v -> DetailsHost.showAdThenPlay(outer.details, () -> playItem(episode, position, outer.context),
                    new StartAppDisplayListenerAlt(this, episode, position, outer.context),
                    new UnityAdsFinishListenerAlt(this, episode, position, outer.context),
                    AdOpenedHandler.TWO, new DeferredAdClosedAction(this, episode, position, outer.context)));
        }

        // Lets the user pick one of the episode's servers; a single server is taken at once.
        public void playItem(EpisodeItem episode, int position, Context context) {
            // One listener serves both paths: the dialog passes the tapped index, and the
            // single-server path calls it with a null dialog and index 0.
            StreamOptionClickListener choice = new StreamOptionClickListener(this, episode, context, position);
            if (episode.getVideos().size() > 1) {
                CharSequence[] names = new CharSequence[episode.getVideos().size()];
                for (int i = 0; i < names.length; i++) {
                    // Entries read "server - quality" and keep the order of `getVideos`, so the
                    // index the dialog reports maps straight back to its video.
                    names[i] = episode.getVideos().get(i).getServer() + " - " + episode.getVideos().get(i).getQuality();
                }
                new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                        .setTitle(R.string.select_qualities)
                        .setItems(names, choice)
                        .show();
            } else {
                choice.onClick(null, 0);
            }
        }

        /**
         * Starts `EmbedActivity` from the adapter's context, with the link under the "link" extra.
         */
        public void openEmbed(String link) {
            Intent intent = new Intent(outer.context, EmbedActivity.class);
            intent.putExtra("link", link);
            outer.context.startActivity(intent);
        }

        public void playEpisode(EpisodeItem episode, String url, int position) {
            // The kind is fixed to "anime" for every episode played from this adapter.
            DetailsHost.playEpisode(outer.player, episode, url, position, "anime");
        }

        // Told the qualities of an episode's link: the user picks one when there are several.
        public static class PlayerBinder implements LinkResolver.QualityChoiceListener {
            /**
             * `this$1` is the presenter whose context and `playEpisode` this binder uses.
             */
            public final PlayerPresenter this$1;
            public final EpisodeItem episode;
            public final int position;

            public PlayerBinder(PlayerPresenter presenter, EpisodeItem episode, int position) {
                this.this$1 = presenter;
                this.episode = episode;
                this.position = position;
            }

            @Override
            public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
                // When `multiple` is false, only the first quality's URL is played.
                if (multiple) {
                    CharSequence[] names = new CharSequence[qualities.size()];
                    for (int i = 0; i < qualities.size(); i++) {
                        // Labels keep the order of `qualities`, so the index picked in the dialog
                        // selects the matching option.
                        names[i] = qualities.get(i).label;
                    }
                    new AlertDialog.Builder(this$1.outer.context, R.style.MyAlertDialogTheme)
                            .setTitle(R.string.select_qualities)
                            .setItems(names, new StreamOptionClickListener(this, episode, qualities, position))
                            .show();
                } else {
                    this$1.playEpisode(episode, qualities.get(0).url, position);
                }
            }

            @Override
            public void onError() {
                // A link that fails to resolve shows a short "Error" toast, and nothing plays.
                Toast.makeText(this$1.outer.context, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
