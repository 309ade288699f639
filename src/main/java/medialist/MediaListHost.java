/*
 * Adapts a paged list of titles to a grid, where each row's DetailsNavigator draws one title and
 * sets its tap listener. The open methods fetch a title's details on the io scheduler and hand
 * them on the main thread to an observer for the title's type. The movie and streaming fetches
 * also send the current user's id. castMedia and startStream take a chosen stream URL to a cast
 * device or to the app's player. SerieSourceWrapper receives the qualities resolved for a stream
 * and chooses between a quality list, a player sheet and direct playback.
 */
package medialist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.databinding.ItemMediaBinding;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.player.cast.ExpandedControlsActivity;

import java.util.ArrayList;

import app.ads.dialog.ClickActionListener;
import app.ads.dialog.DialogDismissListener;
import app.ads.dialog.ImageLoader;
import app.ads.dialog.PosterLoader;
import app.ads.dialog.StreamActionListener;
import app.ads.dialog.StreamChoiceClickListener;
import app.listeners.ClickListener;
import app.paging.MediaPagedAdapter;
import app.settings.UserSettings;
import app.ui.AnimeUtils;
import config.ConfigSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import quality.QualityOption;
import repository.AnimeRepository;
import resolver.LinkResolver;
import responses.MediaResponse;
import seriesui.SerieDialogClickListener;
import stream.MediaSourceBuilder;

// Paged grid of titles of any type; tapping a row fetches the title and opens its details screen.
public class MediaListHost extends PagedListAdapter<Media, MediaListHost.DetailsNavigator> {

    /**
     * Used for image loading, dialogs, toasts, the cast context and starting the player and cast
     * activities.
     */
    public final Context context;
    /**
     * Serves the movie, series and streaming lookups; anime details come from animeRepository
     * instead.
     */
    public final AnimeRepository movieRepository;
    public final AnimeRepository animeRepository;
    /**
     * Read when a movie or streaming row is opened, for the user id sent with that request.
     */
    public final ConfigSource userProvider;
    /**
     * Its isPickerEnabled flag decides whether a single quality opens the player sheet or plays at
     * once.
     */
    public final UserSettings settings;

    /**
     * Reused from MediaPagedAdapter so both adapters decide row identity and content changes the
     * same way.
     */
    public static final DiffUtil.ItemCallback<Media> DIFF_CALLBACK = MediaPagedAdapter.DIFF_CALLBACK;

    public MediaListHost(Context context, AnimeRepository movieRepository, AnimeRepository animeRepository,
                         ConfigSource userProvider, UserSettings settings) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.movieRepository = movieRepository;
        this.animeRepository = animeRepository;
        this.userProvider = userProvider;
        this.settings = settings;
    }

    @NonNull
    @Override
    public DetailsNavigator onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        return new DetailsNavigator(ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsNavigator holder, int position) {
        Media media = getItem(position);
        // A null row is a placeholder of a page still loading.
        if (media != null) {
            holder.bind(media);
        }
    }

    /**
     * One row of the grid; it opens the details of its title, and plays or casts a chosen stream.
     */
    public class DetailsNavigator extends RecyclerView.ViewHolder {

        // Read by the ad callbacks only to load this class.
        public static final int initMarker = 0;

        public final MediaListHost host = MediaListHost.this;
        public final ItemMediaBinding binding;

        public DetailsNavigator(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Every bind replaces all the row's views and its click listener, so a recycled holder
         * keeps nothing of the title it showed before.
         */
        void bind(Media media) {
            // The name wins when present: a null name with the title "X" shows "X".
            binding.titleText.setText(media.getName() != null ? media.getName() : media.getTitle());
            // Only a premium value of exactly 1 shows the badge; 0 or any other value hides it.
            binding.premiumBadge.setVisibility(media.getPremium() == 1 ? View.VISIBLE : View.GONE);
            ImageLoader.load(media, 2.0F, binding.ratingBar);
            PosterLoader.setRatingText(media, binding.infoView);
            AnimeUtils.loadImage(host.context, binding.posterImage, media.getPosterPath());
            // A new listener for each bind ties the tap to this row's current media, not to one
            // from an earlier bind.
            binding.itemLayout.setOnClickListener(new ClickListener(this, media));
        }

        /**
         * The user id is read at tap time, not when the row is bound; the observer runs on the
         * main thread because it opens a screen or a dialog.
         */
        public void openMovie(Media media) {
            host.movieRepository.getMovie(media.getId(), host.userProvider.getUserInfo().getId()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieDetailsObserver(this));
        }

        /**
         * Series go through movieRepository with no user id, unlike openMovie.
         */
        public void openSerie(Media media) {
            host.movieRepository.getSerieDetails(media.getId()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new SerieDetailsObserver(this));
        }

        /**
         * The only lookup served by animeRepository.
         */
        public void openAnime(Media media) {
            host.animeRepository.getAnimeDetails(media.getId()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimeDetailsObserver(this));
        }

        public void openStreaming(Media media) {
            host.movieRepository.getStreaming(media.getId(), host.userProvider.getUserInfo().getId()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new StreamingDetailsObserver(this));
        }

        /**
         * Loads the chosen stream on the connected cast device and opens its controls.
         */
        public void castMedia(Media media, String url) {
            // Uses whatever cast session is current when the stream is chosen.
            CastSession session = CastContext.getSharedInstance(host.context).getSessionManager().getCurrentCastSession();
            // Autoplay makes the device start the stream as soon as it is loaded.
            MediaQueueItem item = new MediaQueueItem.Builder(new MediaInfo(url)).setAutoplay(true).build();
            // Queues this one item, starting at index 0 and position 0, so it plays from the
            // start.
            session.getRemoteMediaClient().queueLoad(new MediaQueueItem[]{item}, 0, 0, null);
            // The extra tells the controls activity that playback is on the cast device.
            host.context.startActivity(new Intent(host.context, ExpandedControlsActivity.class).putExtra("_enable_chromecast_", true));
        }

        /**
         * Plays the chosen stream of the title in the app's player.
         */
        public static void startStream(DetailsNavigator navigator, Media media, String url, String server) {
            // Static, so the navigator is passed in only to reach the host's context.
            Context context = navigator.host.context;
            Intent intent = new Intent(context, EasyPlexMainPlayer.class);
            // Most source fields are null; the title fills two slots and the poster two, and the
            // server name is the one SerieSourceWrapper took from the response.
            intent.putExtra("easyplex_media_key", MediaSourceBuilder.build(media.getId(), null, server, "0", media.getTitle(), url,
                    media.getPosterPath(), media.getSubtitleUrl(), null, null, null, null, null, null, null, null,
                    media.getPremium(), null, null, media.getBackdropPath(), media.getPosterPath(), null, null,
                    media.getGenre(), media.getTitle(), media.getVoteAverage()));
            // The full Media goes along too, besides the flattened source.
            intent.putExtra("movie", media);
            context.startActivity(intent);
        }

        /**
         * The qualities found for a stream of the title: a list to pick from, the player sheet,
         * or the app's player.
         */
        public class SerieSourceWrapper implements LinkResolver.QualityChoiceListener {

            /**
             * The enclosing row, which startStream needs in the direct-play branch.
             */
            public final DetailsNavigator parent = DetailsNavigator.this;
            public final Media media;
            /**
             * Kept for the server name and handed to the list and sheet listeners.
             */
            public final MediaResponse response;
            public final int position;

            public SerieSourceWrapper(Media media, MediaResponse response, int position) {
                this.media = media;
                this.response = response;
                this.position = position;
            }

            @Override
            public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
                // With several qualities a list is offered; labels keep the order of qualities, so
                // the tapped index picks the matching entry.
                if (multiple) {
                    CharSequence[] labels = new CharSequence[qualities.size()];
                    for (int i = 0; i < qualities.size(); i++) {
                        labels[i] = qualities.get(i).label;
                    }
                    new AlertDialog.Builder(host.context, R.style.MyAlertDialogTheme)
                            .setTitle(R.string.select_qualities)
                            .setCancelable(true)
                            .setItems(labels, new StreamChoiceClickListener(this, media, qualities, response, position))
                            .show();
                } else if (host.settings.getSettings().isPickerEnabled() == 1) {
                    Dialog dialog = new Dialog(host.context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    dialog.setCancelable(false);
                    // A zero colour makes the window background transparent, leaving the layout's
                    // own shape visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // Every sheet button works on quality 0, because this branch runs only when a
                    // single quality came back.
                    dialog.findViewById(R.id.vlc).setOnClickListener(new StreamActionListener(this, qualities, 0, media, response, dialog));
                    // The trailing 1 and 2 tell the MX Player and Web Video Cast buttons apart
                    // inside the shared listener.
                    dialog.findViewById(R.id.mxPlayer).setOnClickListener(new SerieDialogClickListener(this, qualities, 0, media, dialog, 1));
                    dialog.findViewById(R.id.webCast).setOnClickListener(new SerieDialogClickListener(this, qualities, 0, media, dialog, 2));
                    dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new ClickActionListener(this, qualities, media, response, dialog));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 12));
                    dialog.show();
                } else {
                    // One quality with the picker off plays at once in the app's player, using
                    // that quality's URL and the response's server name.
                    startStream(parent, media, qualities.get(0).url, response.getServer());
                }
            }

            @Override
            public void onError() {
                // A failed resolution only shows a short toast; nothing is retried.
                Toast.makeText(host.context, R.string.stream_error, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
