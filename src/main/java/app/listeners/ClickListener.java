/*
 * Serves as one click handler for many screens. Each constructor records a fixed kind code from 0
 * to 12 together with an owner and a payload, and onClick switches on that code, casting both
 * objects back to the types that constructor took. The branches start detail lookups, open details
 * or settings screens, gate episodes behind premium or watch-to-unlock rules, clear the saved
 * list, build dialogs, or hand a stream to an external player. Every Rx lookup subscribes on the
 * IO scheduler and observes on the main thread. Since both fields are typed Object, adding a kind
 * means adding a constructor and a case whose casts match it.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;
import com.najlepsieonlinefilmy.data.model.upcoming.Upcoming;
import com.najlepsieonlinefilmy.ui.seriedetails.EpisodeDetailsActivity;
import com.najlepsieonlinefilmy.ui.settings.SettingsActivity;
import com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity;
import com.najlepsieonlinefilmy.ui.upcoming.UpcomingTitlesActivity;
import com.smaato.sdk.image.ui.StaticImageAdContentView;

import app.ads.dialog.AdDialogClickListener;
import app.ads.dialog.WatchAdsClickListener;
import app.ui.ConnectionDialogs;
import app.ads.dialog.DialogDismissListener;
import app.episodes.EpisodeItem;
import episodes.ItemListResult;
import history.AnimeHistoryObserver;
import history.MovieHistoryObserver;
import playback.PlaybackAdSource;
import history.SerieHistoryObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import medialist.AnimeDetailsObserver;
import medialist.MediaListHost;
import medialist.MovieDetailsObserver;
import medialist.SerieDetailsObserver;
import medialist.StreamingDetailsObserver;
import app.navigation.NavigationHelper;
import resources.ResourceState;
import app.ui.state.ErrorState;
import streaming.StreamingGridAdapter;
import streaming.StreamingListAdapter;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class ClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; only the constructors set it, from 0 to 12, and 12 is served by
     * the default branch.
     */
    public final int kind;
    /**
     * The object whose state the branch reads or launches from, cast back according to kind.
     */
    public final Object owner;
    /**
     * The second value each branch needs, such as an item, a dialog, an event or a wrapped
     * listener, cast back according to kind.
     */
    public final Object payload;

    /**
     * Kind 0: a row in the interstitial media list; the click fetches series details for the media
     * and hands them to MediaSubscriber, which decides whether to play.
     */
    public ClickListener(InterstitialMediaAdapter.MediaViewHolder owner, Media payload) {
        this.kind = 0;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Kind 1: opens Settings from the helper's activity, then dismisses the given dialog.
     */
    public ClickListener(InterstitialHelper.InterstitialOwner owner, Dialog payload) {
        this.kind = 1;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Kind 2: routes the media to the details lookup that matches its type string.
     */
    public ClickListener(MediaListHost.DetailsNavigator owner, Media payload) {
        this.kind = 2;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Kind 3: plays, offers to unlock, or refuses a latest episode on the episode details screen.
     */
    public ClickListener(EpisodeDetailsActivity owner, LatestEpisodes payload) {
        this.kind = 3;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Kind 4: clears the saved list from Settings and closes the confirmation dialog.
     */
    public ClickListener(SettingsActivity owner, Dialog payload) {
        this.kind = 4;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Kind 5: builds the cancel-subscription confirmation dialog and passes the event on to its
     * confirm button.
     */
    public ClickListener(SettingsActivity owner, ErrorState payload) {
        this.kind = 5;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Kind 6: opens streaming details for a media item shown in the list adapter.
     */
    public ClickListener(StreamingListAdapter.ItemViewHolder owner, Media payload) {
        this.kind = 6;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Kind 7: opens streaming details for a media item shown in the grid adapter.
     */
    public ClickListener(StreamingGridAdapter.ItemViewHolder owner, Media payload) {
        this.kind = 7;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Kind 8: opens the upcoming-title screen from any Context.
     */
    public ClickListener(Context owner, Upcoming payload) {
        this.kind = 8;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Kind 9: reopens a history entry by fetching its details according to the entry's type.
     */
    public ClickListener(PlaybackAdSource.PlaybackAdSourceKeys owner, History payload) {
        this.kind = 9;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Kind 10: does the same as kind 1, but launches from the playback ad source's context.
     */
    public ClickListener(PlaybackAdSource.PlaybackAdSourceKeys owner, Dialog payload) {
        this.kind = 10;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Kind 11: sends the first video of the first episode in a resource state to an external
     * player app.
     */
    public ClickListener(PlaybackAdSource.PlaybackAdSourceKeys.ItemObserver owner, ResourceState payload) {
        this.kind = 11;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Kind 12: handled by the default branch, which passes this owner, the wrapped listener and
     * the clicked view to StaticImageAdContentView.a.
     */
    public ClickListener(StaticImageAdContentView owner, View.OnClickListener payload) {
        this.kind = 12;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                InterstitialMediaAdapter.MediaViewHolder holder = (InterstitialMediaAdapter.MediaViewHolder) this.owner;
                Media item = (Media) this.payload;
                // The result arrives on the main thread, so MediaSubscriber can build dialogs and
                // start playback directly.
                holder.adapter.playbackTracker.getSerieDetails(item.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MediaSubscriber(holder));
                break;
            }
            case 1: {
                InterstitialHelper.InterstitialOwner owner = (InterstitialHelper.InterstitialOwner) this.owner;
                Dialog dialog = (Dialog) this.payload;
                // Settings is started before the dialog is dismissed, using the helper's activity
                // both as context and as launcher.
                owner.helper.activity.startActivity(new Intent(owner.helper.activity, SettingsActivity.class));
                dialog.dismiss();
                break;
            }
            case 2: {
                MediaListHost.DetailsNavigator parent = (MediaListHost.DetailsNavigator) this.owner;
                Media media = (Media) this.payload;
                Objects.requireNonNull(parent);
                // An empty type throws StringIndexOutOfBoundsException from substring before any
                // case is tried.
                String type = media.getType();
                Objects.requireNonNull(type);
                // A null type would make the string switch throw, so requireNonNull above fails
                // first and more clearly. Case matters after the first letter, and any other value shows
                // the no-stream dialog.
                switch (type.substring(0, 1).toUpperCase() + type.substring(1)) {
                    // Example: "movie" is capitalized to "Movie" and matches here, while "MOVIE"
                    // or "movies" fall through to the no-stream dialog.
                    case "Movie":
                        // Movie and streaming lookups also send the current user's id from
                        // userProvider; the serie and anime lookups send only the media id.
                        parent.host.movieRepository.getMovie(media.getId(), parent.host.userProvider.getUserInfo().getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieDetailsObserver(parent));
                        // Each matched case returns from onClick directly, so only the default
                        // path reaches the outer break.
                        return;
                    case "Serie":
                        parent.host.movieRepository.getSerieDetails(media.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SerieDetailsObserver(parent));
                        return;
                    case "Anime":
                        parent.host.animeRepository.getAnimeDetails(media.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimeDetailsObserver(parent));
                        return;
                    case "Streaming":
                        parent.host.movieRepository.getStreaming(media.getId(), parent.host.userProvider.getUserInfo().getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StreamingDetailsObserver(parent));
                        return;
                    default:
                        ConnectionDialogs.showNoStreamDialog(parent.host.context);
                        break;
                }
                break;
            }
            case 3: {
                EpisodeDetailsActivity activity = (EpisodeDetailsActivity) this.owner;
                LatestEpisodes episode = (LatestEpisodes) this.payload;
                Objects.requireNonNull(activity);
                // The rules are checked in order and the first match wins; a missing or empty link
                // stops here before any premium check.
                if (episode.getLink() == null || episode.getLink().isEmpty()) {
                    ConnectionDialogs.showNoStreamDialog(activity);
                } else if (episode.getPremium().intValue() == 1 && activity.authManager.getUserInfo().getPremium().intValue() == 1) {
                    // Reached only for a premium episode and a premium user; getToken is called on
                    // the token manager before the episode plays.
                    activity.tokenManager.getToken();
                    activity.playEpisode(episode);
                } else if (activity.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && episode.getPremium().intValue() != 1 && activity.authManager.getUserInfo().getPremium().intValue() == 0) {
                    // Free episode, watch-to-unlock set to 1, non-premium user: a non-cancelable
                    // dialog offers to watch ads (passing the episode, the "serie" tag and the
                    // dialog), go pro, or close.
                    Dialog dialog2 = new Dialog(activity);
                    dialog2.requestWindowFeature(1);
                    dialog2.setContentView(R.layout.watch_to_unlock);
                    dialog2.setCancelable(false);
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    // The window's current attributes are copied so that only width and height
                    // change when they are applied after show().
                    params.copyFrom(dialog2.getWindow().getAttributes());
                    params.width = -2;
                    params.height = -2;
                    dialog2.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new WatchAdsClickListener(activity, episode, "serie", dialog2));
                    dialog2.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener(activity, dialog2));
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog2, 20));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(params);
                } else if (activity.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && episode.getPremium().intValue() == 0) {
                    // Watch-to-unlock set to 0 and a free episode: plays for any user, since the
                    // earlier branches need a premium episode or watch-to-unlock set to 1.
                    activity.playEpisode(episode);
                } else if (activity.authManager.getUserInfo().getPremium().intValue() == 1 && episode.getPremium().intValue() == 0) {
                    // A premium user also gets free episodes when watch-to-unlock is 1, because
                    // the ad dialog branch requires a user premium value of 0.
                    activity.playEpisode(episode);
                } else {
                    // Everything else lands here; for example, a premium episode with a user
                    // premium value of 0 fails every earlier test and shows the premium dialog.
                    ConnectionDialogs.showPremiumDialog(activity);
                }
                break;
            }
            case 4: {
                SettingsActivity activity2 = (SettingsActivity) this.owner;
                Dialog dialog3 = (Dialog) this.payload;
                // The DAO clear is called directly from the click, not through an Rx scheduler as
                // the lookups are, and the toast and dismiss follow it.
                activity2.animeRepository.mediaDao.clearAll();
                Toast.makeText(activity2, "My List has been cleared !", 0).show();
                dialog3.dismiss();
                break;
            }
            case 5: {
                SettingsActivity activity3 = (SettingsActivity) this.owner;
                ErrorState event = (ErrorState) this.payload;
                Objects.requireNonNull(activity3);
                Dialog dialog4 = new Dialog(activity3);
                dialog4.requestWindowFeature(1);
                dialog4.setContentView(R.layout.dialog_confirm_cancel_subscription);
                // Unlike the watch-to-unlock dialog, this one can be cancelled.
                dialog4.setCancelable(true);
                dialog4.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams params2 = new WindowManager.LayoutParams();
                params2.copyFrom(dialog4.getWindow().getAttributes());
                params2.width = -2;
                params2.height = -2;
                // The confirm button receives the activity, the event and this dialog, so it can
                // act on the event and close the dialog itself.
                dialog4.findViewById(R.id.bt_getcode).setOnClickListener(new AdDialogClickListener(activity3, event, dialog4));
                dialog4.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog4, 6));
                dialog4.show();
                dialog4.getWindow().setAttributes(params2);
                break;
            }
            case 6: {
                StreamingListAdapter.ItemViewHolder streamingHolder = (StreamingListAdapter.ItemViewHolder) this.owner;
                Media media2 = (Media) this.payload;
                Objects.requireNonNull(streamingHolder);
                // Launched from the list adapter's context, with the media under the "movie" extra
                // key.
                Intent intent = new Intent(streamingHolder.parent.context, StreamingetailsActivity.class);
                intent.putExtra("movie", media2);
                streamingHolder.parent.context.startActivity(intent);
                break;
            }
            case 7: {
                StreamingGridAdapter.ItemViewHolder adapter = (StreamingGridAdapter.ItemViewHolder) this.owner;
                Media item2 = (Media) this.payload;
                Objects.requireNonNull(adapter);
                // Same as kind 6, but the intent and the launch use the grid adapter's activity.
                Intent intent2 = new Intent(adapter.parent.activity, StreamingetailsActivity.class);
                intent2.putExtra("movie", item2);
                adapter.parent.activity.startActivity(intent2);
                break;
            }
            case 8: {
                Context ctx = (Context) this.owner;
                Upcoming movie = (Upcoming) this.payload;
                Intent intent3 = new Intent(ctx, UpcomingTitlesActivity.class);
                intent3.putExtra("movie", movie);
                ctx.startActivity(intent3);
                // NavigationHelper is notified with the same context after startActivity returns.
                NavigationHelper.onActivityStarted(ctx);
                break;
            }
            case 9: {
                PlaybackAdSource.PlaybackAdSourceKeys sourceKeys = (PlaybackAdSource.PlaybackAdSourceKeys) this.owner;
                History historyEntry = (History) this.payload;
                Objects.requireNonNull(sourceKeys);
                // "0" reloads a movie with the user id, "1" a serie, and "anime" an anime; any
                // other value, null included, does nothing, because each constant-first equals
                // returns false.
                String t = historyEntry.type;
                if ("0".equals(t)) {
                    sourceKeys.source.movieRepository.getMovie(historyEntry.getId(), sourceKeys.source.userSession.getUserInfo().getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieHistoryObserver(sourceKeys));
                } else if ("1".equals(t)) {
                    sourceKeys.source.movieRepository.getSerieDetails(historyEntry.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SerieHistoryObserver(sourceKeys));
                } else if ("anime".equals(t)) {
                    sourceKeys.source.animeRepository.getAnimeDetails(historyEntry.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimeHistoryObserver(sourceKeys));
                }
                break;
            }
            case 10: {
                PlaybackAdSource.PlaybackAdSourceKeys sourceKeys = (PlaybackAdSource.PlaybackAdSourceKeys) this.owner;
                Dialog dialog5 = (Dialog) this.payload;
                sourceKeys.source.context.startActivity(new Intent(sourceKeys.source.context, SettingsActivity.class));
                dialog5.dismiss();
                break;
            }
            case 11: {
                PlaybackAdSource.PlaybackAdSourceKeys.ItemObserver observer = (PlaybackAdSource.PlaybackAdSourceKeys.ItemObserver) this.owner;
                ResourceState state = (ResourceState) this.payload;
                Objects.requireNonNull(observer);
                Intent intent4 = new Intent("android.intent.action.VIEW");
                intent4.setPackage("com.instantbits.cast.webvideo");
                // Only the first episode's first video is sent; an empty episode or video list
                // throws IndexOutOfBoundsException before any intent is started.
                intent4.setDataAndType(Uri.parse(((ItemListResult) ((EpisodeItem) state.getEpisodes().get(0)).getVideos().get(0)).getLink()), "video/*");
                intent4.putExtra("title", ((EpisodeItem) state.getEpisodes().get(0)).getName());
                intent4.putExtra("poster", ((EpisodeItem) state.getEpisodes().get(0)).getStillPath());
                Bundle headerBundle = new Bundle();
                // The settings' Referer and User-Agent go into one Bundle, attached under both the
                // platform HTTP headers extra and a plain "headers" key.
                headerBundle.putString("Referer", observer.keys.source.settingsProvider.getSettings().getReferer());
                headerBundle.putString("User-Agent", observer.keys.source.settingsProvider.getSettings().getUserAgent());
                intent4.putExtra("android.media.intent.extra.HTTP_HEADERS", headerBundle);
                intent4.putExtra("headers", headerBundle);
                intent4.putExtra("secure_uri", true);
                // setPackage restricts the VIEW intent to one app; when no activity can take it,
                // ActivityNotFoundException leads to opening that app's store page instead.
                try {
                    observer.keys.source.context.startActivity(intent4);
                    return;
                } catch (ActivityNotFoundException unused) {
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    marketIntent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    observer.keys.source.context.startActivity(marketIntent);
                    return;
                }
            }
            // Only kind 12 reaches here, since every constructor sets a kind from 0 to 12 and
            // kinds 0 to 11 have their own cases.
            default:
                StaticImageAdContentView.a((StaticImageAdContentView) this.owner, (View.OnClickListener) this.payload, v);
                break;
        }
    }
}
