/*
 * Binds media items into poster rows with an HD badge and a play button, and prepares ad networks
 * once per attachment. The first bind with adsLoaded false creates or initialises whichever
 * networks ActionChecker or UserMatcher select from the user settings, then sets the flag.
 * Detaching the adapter or any row clears the flag, so the next bind repeats setup. playMedia,
 * which the Audience Network listener calls on dismissal or error, stops the current player and
 * then offers a source chooser, opens an embed page, resolves the link through AdCallbackOwner, or
 * plays a built source directly.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.dialog.EmptyListCheck;
import app.ads.dialog.IdParser;
import app.ads.dialog.SessionHelper;
import app.ads.dialog.UserMatcher;
import playerui.PlayerAdLoader;
import app.ui.AdConfig2;
import app.ui.AnimeUtils;
import actions.ActionChecker;
import app.ui.actions.MediaOptionClickListener;

import extractor.AdCallbackOwner;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.genres.Genre;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.player.activities.EmbedActivity;
import com.startapp.sdk.adsbase.StartAppAd;

import stream.MediaSourceBuilder;

import app.paging.RecyclerAdapter;

import java.util.Objects;

import repository.AnimeRepository;

import app.databinding.MediaItemBinding;

import org.jetbrains.annotations.NotNull;

import app.settings.AdSettings2;
import config.ConfigSource;
import app.settings.UserSettings;

/**
 * Passes diffCallback to the project's RecyclerAdapter, so rows read their items through getItem
 * rather than a list held here.
 */
public class InterstitialMediaAdapter extends RecyclerAdapter {

    public final Context context;
    public final UserSettings appConfig;
    public final ConfigSource config;
    public final AdSettings2 adConfig;
    public final HostContext host;
    public final AnimeRepository playbackTracker;
    /**
     * The last source built by playMedia's direct path; QualityChooserCallback also writes it.
     */
    public MediaSourceBuilder streamLink;
    /**
     * Holds the genre name from the latest playMedia call and keeps it between calls;
     * QualityChooserCallback reads it when it builds its source.
     */
    public String genreName;
    public StartAppAd startAppAd;
    public MaxInterstitialAd maxInterstitial;
    public InterstitialAd adMobInterstitial;
    /**
     * Guards the one-time ad setup in onBindViewHolder and is reset whenever the adapter or a row
     * is detached.
     */
    public boolean adsLoaded = false;
    /**
     * Recreated for every playback that takes the resolve path; the listener set on it receives
     * the resolved links.
     */
    public AdCallbackOwner linkPicker;
    /**
     * Items match by id and count as unchanged when equals holds, so a changed field on the same
     * id rebinds that row instead of replacing it.
     */
    public static final DiffUtil.ItemCallback<Media> diffCallback = new DiffUtil.ItemCallback<Media>() {
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(Media oldItem, @NotNull Media newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(Media oldItem, Media newItem) {
            return oldItem.getId().equals(newItem.getId());
        }
    };

    /**
     * Both context and host are later cast to the player activity, so each must be that activity.
     */
    public InterstitialMediaAdapter(Context context, HostContext activity, ConfigSource config, UserSettings appConfig,
                                    AdSettings2 adConfig, SharedPreferences sharedPref, AnimeRepository playbackTracker) {
        super(diffCallback);
        this.context = context;
        this.host = activity;
        this.config = config;
        this.appConfig = appConfig;
        this.adConfig = adConfig;
        this.playbackTracker = playbackTracker;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final MediaViewHolder holder = (MediaViewHolder) viewHolder;
        // A null item fails here with a NullPointerException before the poster loads.
        final Media media = (Media) getItem(position);
        Objects.requireNonNull(media);
        AnimeUtils.loadImage(context, holder.binding.poster, media.getPosterPath());
        // Ad setup runs once per attachment, on whichever row binds first; later binds skip it
        // until adsLoaded is cleared.
        if (!adsLoaded) {

            if (ActionChecker.matches(appConfig, "AppLovin")) {

                // Creates a MAX interstitial on the player activity and starts loading it at once.
                maxInterstitial = new MaxInterstitialAd(appConfig.getSettings().getAdMobId(), (EasyPlexMainPlayer) context);
                maxInterstitial.loadAd();

            }
            if (ActionChecker.matches(appConfig, "AppNext")) {

                Appnext.init(context);
            }
            // IronSource is initialised for interstitials only when a key is configured; a null
            // key skips it.
            if (ActionChecker.matches(appConfig, "Ironsource")) {
                if (appConfig.getSettings().getIronSourceKey() != null) {
                    IronSource.init((EasyPlexMainPlayer) context, appConfig.getSettings().getIronSourceKey(), IronSource.AD_UNIT.INTERSTITIAL);
                }
            }
            // The StartApp ad is created only when its id is set; if StartApp is not matched or
            // has no id, the Appodeal branch is tried instead.
            if (ActionChecker.matches(appConfig, "StartApp") && appConfig.getSettings().getStartAppId() != null) {
                if (appConfig.getSettings().getStartAppId() != null) {
                    startAppAd = new StartAppAd(context);
                }
            }
            else if (UserMatcher.isCurrentUser(appConfig, "Appodeal")) {
                    // Appodeal interstitials are preloaded through PlayerAdLoader on the player
                    // activity, and only when a key is present.
                    if (appConfig.getSettings().getAppodealKey() != null) {

                        EasyPlexMainPlayer player = (EasyPlexMainPlayer) context;
                        PlayerAdLoader.preload(appConfig, player, Appodeal.INTERSTITIAL);
                    }

                }

            // Set even when no network matched, so setup is not retried until a detach.
            adsLoaded = true;

        }
        // An hd value of exactly 1 shows the badge and any other value hides it, which also resets
        // recycled rows.
        if (media.getHd() == 1) {
            holder.binding.badge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.badge.setVisibility(View.GONE);
        }
        // A new listener on each bind ties the play button to this holder and this row's media.
        holder.binding.playButton.setOnClickListener(new ClickListener(holder, media));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new MediaViewHolder(MediaItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clearing the flag makes the next bind redo the ad setup, and Appodeal interstitial state
        // is destroyed as well.
        adsLoaded = false;
        adMobInterstitial = null;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow((MediaViewHolder) holder);
        // Runs for each row scrolled off screen, so ordinary scrolling also clears ad state and
        // triggers setup again on the next bind.
        adsLoaded = false;
        adMobInterstitial = null;
        Appodeal.destroy(Appodeal.INTERSTITIAL);

    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the enclosing adapter from a holder.
         */
        public final InterstitialMediaAdapter adapter = InterstitialMediaAdapter.this;
        public final MediaItemBinding binding;

        public MediaViewHolder(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Hides the loading view, releases the current player and hides its controls before choosing a
     * path. Every path reads only the first season's first episode, so media with no season,
     * episode or video fails at the first get(0).
     */
    public final void playMedia(Media media) {
        ((EasyPlexMainPlayer) host).binding.loadingView.setVisibility(View.GONE);
        ((EasyPlexMainPlayer) context).releasePlayer();
        ((EasyPlexMainPlayer) context).hideMediaControls();

        // Player mode 1 lets the user pick a source before playback
        if (appConfig.getSettings().isPickerEnabled() == 1) {
            // One entry per stream, formatted "server - quality", for example "Server A - 720p".
            // Index j matches getVideos(), so a chosen position maps back to the same
            // stream.
            final String[] vidUrlList = new String[media.getSeasons().get(0).getEpisodes().get(0).getVideos().size()];
            for (int j = 0; j < media.getSeasons().get(0).getEpisodes().get(0).getVideos().size(); j++) {
                vidUrlList[j] = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(j).getServer() + " - "
                        + media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(j).getQuality();
            }
            // Picking an entry hands its position to MediaOptionClickListener along with this
            // adapter and the media; cancelling the dialog does nothing here.
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
            builder.setTitle(context.getString(R.string.select_qualities));
            builder.setCancelable(true);
            final MediaOptionClickListener callback = new MediaOptionClickListener(this, media);
            builder.setItems(vidUrlList, callback);
            builder.show();
        } else {
            // Non-empty search and filter queries from the first video overwrite static state in
            // AdConfig2; empty or null values leave the earlier values in place.
            if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getSearchQuery() != null
                    && !media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getSearchQuery().isEmpty()) {
                AdConfig2.currentSearch = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getSearchQuery();
            }
            if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getFilterQuery() != null
                    && !media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getFilterQuery().isEmpty()) {
                AdConfig2.currentFilter = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getFilterQuery();
            }

            // The values below feed the source builder and QualityChooserCallback, and several
            // share a source: for example, label and title are both the episode id as text.
            final String name = String.valueOf(media.getSeasons().get(0).getSeasonNumber());
            final Integer number = IdParser.parseId(media.getSeasons().get(0).getEpisodes().get(0));
            final String url = media.getSeasons().get(0).getEpisodes().get(0).getName();
            final String label = String.valueOf(media.getSeasons().get(0).getEpisodes().get(0).getId());
            final String summary = media.getSeasons().get(0).getSeasonNumber();
            final String path = media.getSeasons().get(0).getSeasonNumber();

            final String title = String.valueOf(media.getSeasons().get(0).getEpisodes().get(0).getId());
            final String image = media.getSeasons().get(0).getEpisodes().get(0).getStillPath();
            // parseFloat throws NumberFormatException for a non-numeric vote average and
            // NullPointerException for a null one.
            final float score = Float.parseFloat(media.getSeasons().get(0).getEpisodes().get(0).getVoteAverage());
            final String category = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getServer();
            // Builds the season label: season "1", episode 3 named Pilot gives "S01E3 : Pilot".
            final String seasonName = "S0" + summary + "E" + media.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber()
                    + " : " + media.getSeasons().get(0).getEpisodes().get(0).getName();

            final String link = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getLink();
            final String thumbnail = media.getPosterPath();
            final Integer duration = media.getSeasons().get(0).getEpisodes().get(0).getDuration();
            final Integer genres = media.getSeasons().get(0).getEpisodes().get(0).getRating();
            final int id = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getSourceId();
            // Leaves genreName at the last genre's name; with no genres it keeps the value from an
            // earlier call.
            for (Genre genre : media.getGenres()) {
                genreName = genre.getName();
            }
            // Embed streams open in EmbedActivity with only the link, bypassing the resolve and
            // direct-play paths.
            if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getEmbed() == 1) {
                Intent i = new Intent(context, EmbedActivity.class);
                i.putExtra("link", link);
                context.startActivity(i);
            } else {
                // Links that need resolving are first resolved by AdCallbackOwner, and
                // QualityChooserCallback starts playback with the result.
                if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getNeedsResolve() == 1) {
                    linkPicker = new AdCallbackOwner(context);
                    // A session key is fetched only when a cookie is set and EmptyListCheck
                    // reports the ad unit id as not empty. The key is stored in a static field
                    // shared by all AdCallbackOwner instances.
                    if (appConfig.getSettings().getCookie() != null && !EmptyListCheck.isAdUnitIdEmpty(appConfig)) {
                        AdCallbackOwner.sessionKey = SessionHelper.getSessionKey(appConfig, linkPicker);
                    }
                    linkPicker.baseUrl = AdConfig2.secondaryBaseUrl;
                    // Receives the resolved links; category, seasonName and the other values are
                    // captured now for the playback that follows.
                    linkPicker.listener = new QualityChooserCallback(this, media, category, "1", seasonName, image,
                            number, summary, title, name, url, path, label, id, thumbnail, duration, genres, score);
                    linkPicker.load(link);

                } else {

                    // Direct path: builds the source with the fixed type "1" and null where no
                    // value exists, then plays it at once in the player activity.
                    streamLink = MediaSourceBuilder.build(media.getId(), null, category, "1", seasonName,
                            link, image, null, number, summary, title, name, url,
                            path, null, label, media.getHd(),
                            id, null, media.getReleaseYear(),
                            thumbnail, duration, genres,
                            genreName, media.getRuntime(), score);


                    ((EasyPlexMainPlayer) context).playSource(streamLink);
                }
            }
        }
    }

}
