/*
 * Adapts a plain list of episodes to episode rows whose holders also drive playback. Tapping a row
 * lists the episode's servers through a StreamOptionClickListener built with the holder and the
 * current cast session. A long press lists the same servers through one built with the adapter, so
 * a link can go to another player. Links that need resolving go through an AdCallbackOwner, whose
 * Binder callback receives the qualities. In-app playback goes through AnimeUtils.startStream with
 * the adapter's context and settings, while casting queues the URL on the current cast session.
 */
package app.ads.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.databinding.ItemEpisodeRowBinding;
import com.najlepsieonlinefilmy.ui.player.activities.EmbedActivity;
import com.najlepsieonlinefilmy.ui.player.cast.ExpandedControlsActivity;

import java.util.ArrayList;
import java.util.List;

import app.episodes.EpisodeItem;
import app.settings.UserSettings;
import app.ui.AnimeUtils;
import app.ui.ConnectionDialogs;
import episodes.ItemListResult;
import extractor.AdCallbackOwner;
import quality.QualityOption;
import resolver.LinkResolver;

// Episode list whose rows offer the episode's servers; a tap plays, casts or resolves the chosen link,
// a long press lists the links to hand to another player.
public class StreamListHost extends RecyclerView.Adapter<StreamListHost.ItemHolder> {

    /**
     * The context for every dialog, toast and activity start made from the rows and their
     * callbacks.
     */
    public final Context context;
    public final UserSettings settingsManager;
    public final List<EpisodeItem> episodes;
    // The resolver of the link last chosen; kept while it resolves.
    public LinkResolver linkResolver;

    public StreamListHost(Context context, UserSettings settingsManager, List<EpisodeItem> episodes) {
        this.context = context;
        this.settingsManager = settingsManager;
        this.episodes = episodes;
    }

    /**
     * Lets the user pick the player for the chosen link: the app's own or an installed one.
     */
    public void resolveAndPlay(EpisodeItem episode, String url, List playData, int position) {
        // The order of these labels sets the meaning of which below: 0 is the app's player, 1 and
        // 2 are the two installed players, and 3 or any later index is the web cast player.
        CharSequence[] players = {context.getString(R.string.player_in_app), context.getString(R.string.player_vlc),
                context.getString(R.string.player_mx), context.getString(R.string.player_web_cast)};
        new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                .setTitle(R.string.play_with)
                .setCancelable(true)
                .setItems(players, (dialog, which) -> {
                    if (which == 0) {
                        playDirect(episode, url, playData, position);
                    } else if (which == 1) {
                        AnimeUtils.playInExternalPlayer(context, url, episode, settingsManager);
                    } else if (which == 2) {
                        AnimeUtils.playInAlternatePlayer(context, url, episode, settingsManager);
                    } else {
                        AnimeUtils.playInWebPlayer(context, url, episode, settingsManager);
                    }
                })
                .show();
    }

    /**
     * Plays the chosen link of the episode in the app's player.
     */
    public void playDirect(EpisodeItem episode, String url, List playData, int position) {
        AnimeUtils.startStream(context, url, episode, settingsManager);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder keeps this adapter so that its callbacks can reach the context and settings.
        return new ItemHolder(this, ItemEpisodeRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        EpisodeItem item = episodes.get(position);
        // The episode is stored on the holder because the click and long-click handlers read it
        // from there.
        holder.episode = item;
        // Episode number 3 named Pilot reads as "3 - Pilot".
        holder.binding.episodeName.setText(item.getEpisodeNumber() + " - " + item.getName());
        holder.binding.episodeOverview.setText(item.getOverview());
        AnimeUtils.loadImage(context, holder.binding.episodeImage, item.getStillPath());
        // The holder handles both short and long clicks on the row.
        holder.binding.root.setOnClickListener(holder);
        holder.binding.root.setOnLongClickListener(holder);
    }

    @Override
    public int getItemCount() {
        // A null episode list gives an empty adapter instead of throwing.
        return episodes != null ? episodes.size() : 0;
    }

    /**
     * An episode row.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public final StreamListHost outer;
        public final ItemEpisodeRowBinding binding;
        /**
         * Set on each bind and read by onClick and onLongClick.
         */
        public EpisodeItem episode;

        public ItemHolder(StreamListHost outer, ItemEpisodeRowBinding binding) {
            super(binding.root);
            this.outer = outer;
            this.binding = binding;
        }

        /**
         * Plays the episode at once from its first link.
         */
        public void loadEpisode(EpisodeItem item, int position) {
            // Only the first link is used, so the episode needs at least one video.
            ItemListResult link = item.getVideos().get(0);
            // Embed links open in EmbedActivity with the raw link and skip quality resolution.
            if (link.getEmbed() == 1) {
                Intent intent = new Intent(outer.context, EmbedActivity.class);
                intent.putExtra("link", link.getLink());
                outer.context.startActivity(intent);
            } else if (link.getNeedsResolve() == 1) {
                // A new loader is made on each call, and the Binder gets index 0 to match the
                // first link taken above.
                AdCallbackOwner loader = new AdCallbackOwner(outer.context);
                loader.listener = new Binder(this, item, 0);
                loader.load(link.getLink());
            } else {
                // A direct link plays as it is.
                showStreamOptions(item, position, link.getLink(), link);
            }
        }

        /**
         * Plays the given stream of the episode in the app's player.
         */
        public void playEpisode(EpisodeItem item, int position, String url, ItemListResult link) {
            AnimeUtils.startStream(outer.context, url, item, outer.settingsManager);
        }

        /**
         * Lists the episode's servers; a pick is embedded, resolved, cast or played.
         */
        public void showStreams(EpisodeItem item, int position) {
            // Dialog item i is getVideos() item i, so a tapped index maps back to the same video.
            List<ItemListResult> videos = item.getVideos();
            CharSequence[] servers = new CharSequence[videos.size()];
            for (int i = 0; i < videos.size(); i++) {
                servers[i] = videos.get(i).getServer();
            }
            // Read once, when the list opens, and null when no cast session is current. It goes to
            // the click listener together with the row position.
            CastSession castSession = CastContext.getSharedInstance(outer.context).getSessionManager().getCurrentCastSession();
            new AlertDialog.Builder(outer.context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.episode_select_server)
                    .setCancelable(true)
                    .setItems(servers, new StreamOptionClickListener(this, item, castSession, position))
                    .show();
        }

        /**
         * Plays the chosen stream of the episode in the app's player.
         */
        public void showStreamOptions(EpisodeItem item, int position, String url, ItemListResult link) {
            playEpisode(item, position, url, link);
        }

        /**
         * Loads the chosen stream on the connected cast device and opens its controls.
         */
        public void castStream(EpisodeItem item, CastSession castSession, String url) {
            // A one-item autoplay queue, loaded from start index 0 with repeat mode 0 (off) and no
            // custom data.
            MediaQueueItem queueItem = new MediaQueueItem.Builder(new MediaInfo(url)).setAutoplay(true).build();
            castSession.getRemoteMediaClient().queueLoad(new MediaQueueItem[]{queueItem}, 0, 0, null);
            outer.context.startActivity(new Intent(outer.context, ExpandedControlsActivity.class).putExtra("_enable_chromecast_", true));
        }

        @Override
        public void onClick(View view) {
            // An episode without videos gets the no-stream dialog instead of an empty server list.
            if (episode.getVideos() == null || episode.getVideos().isEmpty()) {
                ConnectionDialogs.showNoStreamEpisodeDialog(outer.context);
            } else {
                // getAdapterPosition gives the row's current position and can be NO_POSITION (-1)
                // while the layout is changing.
                showStreams(episode, getAdapterPosition());
            }
        }

        /**
         * Lists the episode's links to play with the player of one's choice.
         */
        @Override
        public boolean onLongClick(View view) {
            List<ItemListResult> videos = episode.getVideos();
            if (videos == null || videos.isEmpty()) {
                // Returning false leaves the long press unconsumed, so no list opens and the touch
                // may still end as an ordinary click.
                return false;
            }
            CharSequence[] servers = new CharSequence[videos.size()];
            for (int i = 0; i < videos.size(); i++) {
                servers[i] = videos.get(i).getServer();
            }
            // Unlike the listener in showStreams, this one gets the adapter and the video list
            // instead of the holder and cast session.
            new AlertDialog.Builder(outer.context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.episode_links)
                    .setCancelable(true)
                    .setItems(servers, new StreamOptionClickListener(outer, videos, episode, getAdapterPosition()))
                    .show();
            // Returning true consumes the long press, so no click follows it.
            return true;
        }

        /**
         * Told the qualities of the episode's link at position: several are offered in a list, one plays.
         */
        public static class Binder implements AdCallbackOwner.QualityChoiceListener {
            /**
             * The holder that asked for resolution; its adapter supplies the context.
             */
            public final ItemHolder this$1;
            public final EpisodeItem episode;
            /**
             * The index, in the episode's videos, of the link being resolved.
             */
            public final int position;

            public Binder(ItemHolder holder, EpisodeItem episode, int position) {
                this.this$1 = holder;
                this.episode = episode;
                this.position = position;
            }

            @Override
            public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multipleQualities) {
                // With several qualities, the labels follow the order of qualities, so the chosen
                // index maps back to its entry.
                if (multipleQualities) {
                    CharSequence[] labels = new CharSequence[qualities.size()];
                    for (int i = 0; i < qualities.size(); i++) {
                        labels[i] = qualities.get(i).label;
                    }
                    new AlertDialog.Builder(this$1.outer.context, R.style.MyAlertDialogTheme)
                            .setTitle(R.string.select_qualities)
                            .setCancelable(true)
                            .setItems(labels, new StreamOptionClickListener(this, episode, qualities, position))
                            .show();
                } else {
                    // With a single quality, its URL plays, paired with the episode's video at
                    // position as the link record.
                    this$1.showStreamOptions(episode, position, qualities.get(0).url, episode.getVideos().get(position));
                }
            }

            @Override
            public void onError() {
                Toast.makeText(this$1.outer.context, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
