/*
 * Routes a tap on a row of a stream or quality list dialog back to the screen, list row or player
 * that built that dialog. Each constructor stores its caller and arguments in four untyped fields
 * and fixes kind, and onClick casts those fields back by kind, so the constructor used decides
 * both the branch and what each field holds. The link branches check the tapped video's flags in
 * order: embed links open EmbedActivity, links that need resolving go to a LinkResolver whose
 * callback is set before resolve(), and other links are cast when a Cast session is connected or
 * else played. When the settings picker flag is 1, several branches first show a bottom sheet of
 * player choices whose rows carry their own listeners. The quality-list branches take the url of
 * the chosen QualityOption and hand it to the owner's show, play, build or cast method.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;
import com.najlepsieonlinefilmy.data.model.genres.Genre;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieNotificationLaunchActivity;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.player.activities.EmbedActivity;

import player.controller.PlayerController;
import details.DetailAdClickListener;
import details.DetailAdResolveListener;
import series.DetailAdSource.DetailAdSourceKeys;
import details.DetailOptionListener;
import details.DetailSubOptionListener;
import app.episodes.EpisodeItem;
import episodes.ItemListResult;
import app.ads.dialog.DialogDismissListener;
import listeners.ListAdListener;
import app.listeners.ListAdSource.ListAdHolder.ListAdBinder;
import listeners.PlayerAdListener;
import app.listeners.PlayerHost.PlayerPresenter;
import app.listeners.PlayerHost.PlayerPresenter.PlayerBinder;
import stream.MediaSourceBuilder;
import app.player.support.QualityPickerCallback;
import quality.QualityOption;
import resolver.LinkResolver;
import resources.ResourceState;
import app.ui.actions.PlayerLaunchHandler;
import app.ui.actions.SettingsNavigationDialogs;
import app.ui.actions.SettingsNavigationDialogs.SettingsNavigationHandler.Entry;
import app.ui.AdConfig2;
import util.CastHelper;
import app.ui.ConnectionDialogs;
import responses.MediaResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * All five fields are final and set only by the constructors, so one instance serves one dialog
 * and takes the same branch on every tap.
 */
public final class StreamOptionClickListener implements DialogInterface.OnClickListener {
    // Selects the case of onClick that runs.
    public final int kind;
    /**
     * The object whose methods the branch calls: StreamListHost for kind 0, an Entry for 4, a
     * DetailAdResolveListener for 14, and so on. The casts in onClick hold only because each
     * constructor sets kind and owner together.
     */
    public final Object owner;
    /**
     * Depending on kind, a stream list, quality list, CastSession, Context, Media or
     * ResourceState. A CastSession stored here may be null, which kinds 1 and 12 treat as not
     * casting.
     */
    public final Object items;
    /**
     * Index of the episode's or media's video that the shown list belongs to, or the watched value
     * for kind 4. The `which` from the click is a separate index into the shown list.
     */
    public final int position;
    /**
     * Usually the EpisodeItem being played. For kind 4 it holds a LatestEpisodes, and for kinds 5,
     * 6 and 11 the quality-option list.
     */
    public final Object source;

    /**
     * `which` is the index of the tapped row. No branch checks it against the list size, so the
     * dialog must be built from the same list this listener holds. Each branch performs one action
     * and then returns.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kind 14 has no case label and runs through default, so any value without a case label
        // would also take the detail-resolve path.
        switch (this.kind) {
            case 0:
                StreamListHost host = (StreamListHost) this.owner;
                List playData = (List) this.items;
                EpisodeItem currentEpisode = (EpisodeItem) this.source;
                int position = this.position;
                // Fails at once with NullPointerException if the host is null, before any list
                // lookup.
                Objects.requireNonNull(host);
                // Entries with embed flag 1 are refused with a dialog here instead of played.
                // Every other value goes on to the picker check.
                if (((ItemListResult) playData.get(which)).getEmbed() != 1) {
                    // Both picker settings run the same external, resolve and direct checks. They
                    // differ only in the resolver callback class and in calling resolveAndPlay
                    // rather than playDirect for direct links.
                    if (host.settingsManager.getSettings().isPickerEnabled() == 1) {
                        if (((ItemListResult) playData.get(which)).getExternal() == 1) {
                            // External links are handed to whatever app handles ACTION_VIEW for
                            // the URI. Uri.parse does not validate the link, and startActivity
                            // throws ActivityNotFoundException when no app handles it.
                            host.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((ItemListResult) playData.get(which)).getLink())));
                        } else if (((ItemListResult) playData.get(which)).getNeedsResolve() == 1) {
                            // A new resolver replaces any earlier one on the host, so the host
                            // always holds the resolver of the latest tap.
                            host.linkResolver = new LinkResolver(host.context);
                            // proxyUrl is static, so assigning it changes the proxy for every
                            // LinkResolver. A null or empty proxy setting skips the assignment and
                            // leaves whatever value was set before.
                            if (!(host.settingsManager.getSettings().getProxy() == null || host.settingsManager.getSettings().getProxy().isEmpty())) {
                                LinkResolver linkResolver = host.linkResolver;
                                String proxy = host.settingsManager.getSettings().getProxy();
                                Objects.requireNonNull(linkResolver);
                                LinkResolver.proxyUrl = proxy;
                            }
                            LinkResolver linkResolver2 = host.linkResolver;
                            String userAgent = AdConfig2.defaultAgent;
                            Objects.requireNonNull(linkResolver2);
                            // userAgent is also static and is reset to the app default before
                            // every resolve on this path.
                            LinkResolver.userAgent = userAgent;
                            LinkResolver linkResolver3 = host.linkResolver;
                            // The callback is attached before resolve() is called. It receives the
                            // episode, the whole list and the position, but not `which`.
                            linkResolver3.callback = new ResolverCallback(host, currentEpisode, playData, position);
                            linkResolver3.resolve(((ItemListResult) playData.get(which)).getLink());
                        } else {
                            host.resolveAndPlay(currentEpisode, ((ItemListResult) playData.get(which)).getLink(), playData, position);
                        }
                    } else if (((ItemListResult) playData.get(which)).getExternal() == 1) {
                        host.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((ItemListResult) playData.get(which)).getLink())));
                    } else if (((ItemListResult) playData.get(which)).getNeedsResolve() == 1) {
                        host.linkResolver = new LinkResolver(host.context);
                        if (!(host.settingsManager.getSettings().getProxy() == null || host.settingsManager.getSettings().getProxy().isEmpty())) {
                            LinkResolver linkResolver4 = host.linkResolver;
                            String proxy2 = host.settingsManager.getSettings().getProxy();
                            Objects.requireNonNull(linkResolver4);
                            LinkResolver.proxyUrl = proxy2;
                        }
                        LinkResolver linkResolver5 = host.linkResolver;
                        String userAgent2 = AdConfig2.defaultAgent;
                        Objects.requireNonNull(linkResolver5);
                        LinkResolver.userAgent = userAgent2;
                        LinkResolver linkResolver6 = host.linkResolver;
                        // Same steps as the picker branch above, with a different callback class
                        // taking the same four arguments.
                        linkResolver6.callback = new AppodealRewardCallbacks(host, currentEpisode, playData, position);
                        linkResolver6.resolve(((ItemListResult) playData.get(which)).getLink());
                    } else {
                        // Without the picker, direct links go straight to playDirect with the
                        // tapped link.
                        host.playDirect(currentEpisode, ((ItemListResult) playData.get(which)).getLink(), playData, position);
                    }
                } else {
                    // The dialog's text comes from the about_no_stream_download string.
                    ConnectionDialogs.showNoDownloadDialog(host.context, host.context.getString(R.string.about_no_stream_download));
                }
                return;
            case 1:
                StreamListHost.ItemHolder holder = (StreamListHost.ItemHolder) this.owner;
                EpisodeItem episodeItem = (EpisodeItem) this.source;
                // This session was captured when the listener was built. Kinds 2, 3, 4, 13 and 14
                // query CastContext at tap time instead, so this branch does not see a session
                // that connected or dropped after construction.
                CastSession castSession = (CastSession) this.items;
                int streamPosition = this.position;
                // Fails early with NullPointerException if the holder is null.
                Objects.requireNonNull(holder);
                if (((ItemListResult) episodeItem.getVideos().get(which)).getEmbed() == 1) {
                    // The link travels as the "link" extra, so EmbedActivity must read that same
                    // key.
                    Intent intent = new Intent(holder.outer.context, EmbedActivity.class);
                    intent.putExtra("link", ((ItemListResult) episodeItem.getVideos().get(which)).getLink());
                    holder.outer.context.startActivity(intent);
                } else if (((ItemListResult) episodeItem.getVideos().get(which)).getNeedsResolve() == 1) {
                    holder.outer.linkResolver = new LinkResolver(holder.outer.context);
                    if (!(holder.outer.settingsManager.getSettings().getProxy() == null || holder.outer.settingsManager.getSettings().getProxy().isEmpty())) {
                        LinkResolver linkResolver7 = holder.outer.linkResolver;
                        String proxy3 = holder.outer.settingsManager.getSettings().getProxy();
                        Objects.requireNonNull(linkResolver7);
                        LinkResolver.proxyUrl = proxy3;
                    }
                    LinkResolver linkResolver8 = holder.outer.linkResolver;
                    String userAgent3 = AdConfig2.defaultAgent;
                    Objects.requireNonNull(linkResolver8);
                    LinkResolver.userAgent = userAgent3;
                    LinkResolver linkResolver9 = holder.outer.linkResolver;
                    // The resolver callback gets `which`, not streamPosition, so the resolved
                    // result stays tied to the tapped video.
                    linkResolver9.callback = new SubStreamResolveListener(holder, episodeItem, which);
                    linkResolver9.resolve(((ItemListResult) episodeItem.getVideos().get(which)).getLink());
                } else if (castSession == null || !castSession.isConnected()) {
                    if (holder.outer.settingsManager.getSettings().isPickerEnabled() == 1) {
                        // Builds the bottom sheet with no title (feature 1 is
                        // Window.FEATURE_NO_TITLE) and a transparent background, since
                        // ColorDrawable(0) is a fully transparent color. Because the dialog is not
                        // cancelable, back presses do not close it, so a row listener or bt_close
                        // must.
                        Dialog dialog2 = new Dialog(holder.outer.context);
                        dialog2.requestWindowFeature(1);
                        dialog2.setContentView(R.layout.dialog_bottom_stream);
                        dialog2.setCancelable(false);
                        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        // The params are copied from the window's current attributes, so only
                        // gravity and size change. They take effect when passed to setAttributes
                        // after show().
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog2.getWindow().getAttributes());
                        layoutParams.gravity = Gravity.BOTTOM;
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                        LinearLayout vlc = (LinearLayout) dialog2.findViewById(R.id.vlc);
                        LinearLayout mx = (LinearLayout) dialog2.findViewById(R.id.mxPlayer);
                        LinearLayout easyPlex = (LinearLayout) dialog2.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCast = (LinearLayout) dialog2.findViewById(R.id.webCast);
                        // The three row listeners share the holder, episode, `which` and dialog.
                        // The last code selects the action inside DialogActionClickListener.
                        vlc.setOnClickListener(new DialogActionClickListener(holder, episodeItem, which, dialog2, 2));
                        mx.setOnClickListener(new DialogActionClickListener(holder, episodeItem, which, dialog2, 3));
                        webCast.setOnClickListener(new DialogActionClickListener(holder, episodeItem, which, dialog2, 4));
                        // The fourth row uses PlayerLaunchHandler, which also receives
                        // streamPosition.
                        easyPlex.setOnClickListener(new PlayerLaunchHandler(holder, episodeItem, streamPosition, which, dialog2));
                        dialog2.show();
                        dialog2.getWindow().setAttributes(layoutParams);
                        // 10 selects the close behaviour inside DialogDismissListener. Each screen
                        // passes its own value.
                        dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog2, 10));
                        dialog2.show();
                        dialog2.getWindow().setAttributes(layoutParams);
                    } else {
                        // Without the picker, showStreamOptions gets the tapped video's link and
                        // its ItemListResult, both found at index `which`.
                        holder.showStreamOptions(episodeItem, streamPosition, ((ItemListResult) episodeItem.getVideos().get(which)).getLink(), (ItemListResult) episodeItem.getVideos().get(which));
                    }
                } else {
                    // Casting sends the tapped video's own link, since no quality list exists at
                    // this step.
                    holder.castStream(episodeItem, castSession, ((ItemListResult) episodeItem.getVideos().get(which)).getLink());
                }
                return;
            case 2:
                StreamListHost.ItemHolder.Binder binder = (StreamListHost.ItemHolder.Binder) this.owner;
                EpisodeItem episodeItem2 = (EpisodeItem) this.source;
                ArrayList<QualityOption> options = (ArrayList) this.items;
                int binderPosition = this.position;
                // The session is read from the shared CastContext at tap time. A null or
                // disconnected session means local playback.
                CastSession session = CastContext.getSharedInstance(binder.this$1.outer.context).getSessionManager().getCurrentCastSession();
                if (session == null || !session.isConnected()) {
                    if (binder.this$1.outer.settingsManager.getSettings().isPickerEnabled() == 1) {
                        Dialog dialog3 = new Dialog(binder.this$1.outer.context);
                        dialog3.requestWindowFeature(1);
                        dialog3.setContentView(R.layout.dialog_bottom_stream);
                        dialog3.setCancelable(false);
                        dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
                        layoutParams2.copyFrom(dialog3.getWindow().getAttributes());
                        layoutParams2.gravity = Gravity.BOTTOM;
                        layoutParams2.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams2.height = WindowManager.LayoutParams.MATCH_PARENT;
                        LinearLayout vlc2 = (LinearLayout) dialog3.findViewById(R.id.vlc);
                        LinearLayout mx2 = (LinearLayout) dialog3.findViewById(R.id.mxPlayer);
                        LinearLayout easyPlex2 = (LinearLayout) dialog3.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCast2 = (LinearLayout) dialog3.findViewById(R.id.webCast);
                        // These row listeners receive the whole options list plus `which`, so they
                        // read the chosen quality themselves.
                        vlc2.setOnClickListener(new StreamListClickListener(binder, options, which, episodeItem2, dialog3, 0));
                        mx2.setOnClickListener(new StreamListClickListener(binder, options, which, episodeItem2, dialog3, 1));
                        webCast2.setOnClickListener(new StreamListClickListener(binder, options, which, episodeItem2, dialog3, 2));
                        // StreamFallbackListener also gets binderPosition, the same index the
                        // non-picker path uses to find the episode's link.
                        easyPlex2.setOnClickListener(new StreamFallbackListener(binder, episodeItem2, binderPosition, options, which, dialog3));
                        dialog3.show();
                        dialog3.getWindow().setAttributes(layoutParams2);
                        // Uses close code 11 rather than the 10 of kind 1.
                        dialog3.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog3, 11));
                        dialog3.show();
                        dialog3.getWindow().setAttributes(layoutParams2);
                    } else {
                        // `which` picks the quality URL, and `binderPosition` the episode's link.
                        binder.this$1.showStreamOptions(episodeItem2, binderPosition, options.get(which).url, (ItemListResult) episodeItem2.getVideos().get(binderPosition));
                    }
                } else {
                    // Casting sends the chosen quality URL, unlike kind 5, which casts the video's
                    // link.
                    binder.this$1.castStream(episodeItem2, session, options.get(which).url);
                }
                return;
            case 3:
                SubStreamResolveListener resolveListener = (SubStreamResolveListener) this.owner;
                EpisodeItem episode = (EpisodeItem) this.source;
                ArrayList subStreamList = (ArrayList) this.items;
                int position2 = this.position;
                // Follows the same flow as kind 2 for lists from a SubStreamResolveListener. Every
                // screen call goes through that listener's holder.
                CastSession session2 = CastContext.getSharedInstance(resolveListener.holder.outer.context).getSessionManager().getCurrentCastSession();
                if (session2 == null || !session2.isConnected()) {
                    if (resolveListener.holder.outer.settingsManager.getSettings().isPickerEnabled() == 1) {
                        Dialog dialog4 = new Dialog(resolveListener.holder.outer.context);
                        dialog4.requestWindowFeature(1);
                        dialog4.setContentView(R.layout.dialog_bottom_stream);
                        dialog4.setCancelable(false);
                        dialog4.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams layoutParams3 = new WindowManager.LayoutParams();
                        layoutParams3.copyFrom(dialog4.getWindow().getAttributes());
                        layoutParams3.gravity = Gravity.BOTTOM;
                        layoutParams3.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams3.height = WindowManager.LayoutParams.MATCH_PARENT;
                        LinearLayout vlc3 = (LinearLayout) dialog4.findViewById(R.id.vlc);
                        LinearLayout mx3 = (LinearLayout) dialog4.findViewById(R.id.mxPlayer);
                        LinearLayout easyPlex3 = (LinearLayout) dialog4.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCast3 = (LinearLayout) dialog4.findViewById(R.id.webCast);
                        // Three rows use SubStreamClickListener with codes 0 to 2, each given the
                        // list and `which`.
                        vlc3.setOnClickListener(new SubStreamClickListener(resolveListener, subStreamList, which, episode, dialog4, 0));
                        mx3.setOnClickListener(new SubStreamClickListener(resolveListener, subStreamList, which, episode, dialog4, 1));
                        webCast3.setOnClickListener(new SubStreamClickListener(resolveListener, subStreamList, which, episode, dialog4, 2));
                        // The fourth row receives position2 so it can find the episode's video.
                        easyPlex3.setOnClickListener(new StreamFallbackListener(resolveListener, episode, position2, subStreamList, which, dialog4));
                        dialog4.show();
                        dialog4.getWindow().setAttributes(layoutParams3);
                        dialog4.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog4, 12));
                        dialog4.show();
                        dialog4.getWindow().setAttributes(layoutParams3);
                    } else {
                        // For example, with which 2 and position2 1, the URL comes from
                        // subStreamList.get(2) and the ItemListResult from
                        // episode.getVideos().get(1). The list's elements must be QualityOption,
                        // or the cast throws.
                        resolveListener.holder.showStreamOptions(episode, position2, ((QualityOption) subStreamList.get(which)).url, (ItemListResult) episode.getVideos().get(position2));
                    }
                } else {
                    // Casts the chosen quality URL through the holder.
                    resolveListener.holder.castStream(episode, session2, ((QualityOption) subStreamList.get(which)).url);
                }
                return;
            case 4:
                Entry entry = (Entry) this.owner;
                ResourceState data = (ResourceState) this.items;
                LatestEpisodes seasonInfo = (LatestEpisodes) this.source;
                int watched = this.position;
                // Fails early with NullPointerException if the entry is null.
                Objects.requireNonNull(entry);
                // Only the first episode in data is read, and `which` indexes its videos. An empty
                // episode list throws IndexOutOfBoundsException.
                if (!(((ItemListResult) ((EpisodeItem) data.getEpisodes().get(0)).getVideos().get(which)).getTitle() == null || ((ItemListResult) ((EpisodeItem) data.getEpisodes().get(0)).getVideos().get(which)).getTitle().isEmpty())) {
                    // lastTitle and lastUrl are static and written only when non-empty. A blank
                    // title or URL therefore leaves the previous video's value in place.
                    AdConfig2.lastTitle = ((ItemListResult) ((EpisodeItem) data.getEpisodes().get(0)).getVideos().get(which)).getTitle();
                }
                if (!(((ItemListResult) ((EpisodeItem) data.getEpisodes().get(0)).getVideos().get(which)).getUrl() == null || ((ItemListResult) ((EpisodeItem) data.getEpisodes().get(0)).getVideos().get(which)).getUrl().isEmpty())) {
                    AdConfig2.lastUrl = ((ItemListResult) ((EpisodeItem) data.getEpisodes().get(0)).getVideos().get(which)).getUrl();
                }
                // Each genre overwrites currentGenre, so it ends as the last genre's name. An
                // empty genre list leaves it unchanged.
                for (Genre g : seasonInfo.getGenres()) {
                    entry.this$1.outer.currentGenre = g.getName();
                }
                if (((ItemListResult) ((EpisodeItem) data.getEpisodes().get(0)).getVideos().get(which)).getEmbed() == 1) {
                    // The embed, resolve, play and cast helpers are static methods that take the
                    // handler as their first argument.
                    SettingsNavigationDialogs.SettingsNavigationHandler.openEmbed(entry.this$1, ((ItemListResult) ((EpisodeItem) data.getEpisodes().get(0)).getVideos().get(which)).getLink());
                } else if (((ItemListResult) ((EpisodeItem) data.getEpisodes().get(0)).getVideos().get(which)).getNeedsResolve() == 1) {
                    // The resolve helper gets seasonInfo and the link, not `which` or the watched
                    // value.
                    SettingsNavigationDialogs.SettingsNavigationHandler.resolveLink(entry.this$1, seasonInfo, ((ItemListResult) ((EpisodeItem) data.getEpisodes().get(0)).getVideos().get(which)).getLink());
                } else {
                    CastSession session3 = CastContext.getSharedInstance(entry.this$1.outer.context).getSessionManager().getCurrentCastSession();
                    // The Cast state is checked only for direct links, at tap time.
                    if (session3 == null || !session3.isConnected()) {
                        // `watched` is this listener's position field, passed unchanged to
                        // startStream.
                        SettingsNavigationDialogs.SettingsNavigationHandler.startStream(entry.this$1, seasonInfo, watched, ((ItemListResult) ((EpisodeItem) data.getEpisodes().get(0)).getVideos().get(which)).getLink());
                    } else {
                        SettingsNavigationDialogs.SettingsNavigationHandler.castStream(entry.this$1, seasonInfo, session3, ((ItemListResult) ((EpisodeItem) data.getEpisodes().get(0)).getVideos().get(which)).getLink());
                    }
                }
                return;
            case 5:
                MovieNotificationLaunchActivity.StreamResolveCallback resolveCallback = (MovieNotificationLaunchActivity.StreamResolveCallback) this.owner;
                Media media = (Media) this.items;
                int videoIndex = this.position;
                ArrayList<QualityOption> list = (ArrayList) this.source;
                // Here the session comes from the activity's castSession field at tap time, not
                // from CastContext.
                Session session4 = resolveCallback.this$0.castSession;
                if (session4 == null || !session4.isConnected()) {
                    // In this branch, picker flag 1 shows the player options and any other value
                    // starts the stream at once.
                    if (resolveCallback.this$0.settingsManager.getSettings().isPickerEnabled() == 1) {
                        // `videoIndex` indexes the media's videos, and `which` indexes the quality
                        // list.
                        resolveCallback.this$0.showPlayerOptions(media, videoIndex, list.get(which).url, (MediaResponse) media.getVideos().get(videoIndex));
                    } else {
                        MovieNotificationLaunchActivity movieNotificationLaunchActivity = resolveCallback.this$0;
                        // mediaType is read from the activity at tap time, together with the
                        // chosen quality URL.
                        movieNotificationLaunchActivity.startStream(media, videoIndex, movieNotificationLaunchActivity.mediaType, list.get(which).url, (MediaResponse) media.getVideos().get(videoIndex));
                    }
                } else {
                    // Casting uses the video's original link rather than the chosen quality URL,
                    // with the media's first genre, as the details screens cast it.
                    CastHelper.startCasting(resolveCallback.this$0, media, ((Genre) media.getGenres().get(0)).getName(), ((MediaResponse) media.getVideos().get(videoIndex)).getLink(), resolveCallback.this$0.binding.castButton);
                }
                return;
            case 6:
                QualityPickerCallback pickerCallback = (QualityPickerCallback) this.owner;
                Media media2 = (Media) this.items;
                int position3 = this.position;
                ArrayList qualityOptions = (ArrayList) this.source;
                // The new model combines the chosen quality URL with the tapped video's server and
                // language. The media id is used twice as a string, the season and episode labels
                // are read from the player controller's observable fields, and the current
                // mediaModel is passed in before being replaced.
                pickerCallback.player.mediaModel = MediaSourceBuilder.build(String.valueOf(media2.getId()), String.valueOf(media2.getId()), ((MediaResponse) media2.getVideos().get(position3)).getServer(), "0", media2.getTitle(), ((QualityOption) qualityOptions.get(which)).url, media2.getPosterPath(), null, null, null, null, null, null, null, null, null, null, ((MediaResponse) media2.getVideos().get(position3)).getLang(), null, media2.getBackdropPath(), media2.getLinkType(), ((PlayerController) pickerCallback.player.getPlayerController()).seasonLabel.get(), ((PlayerController) pickerCallback.player.getPlayerController()).episodeLabel.get(), pickerCallback.player.mediaModel, null, media2.getSourceType());
                // playMedia reads the field assigned just above, so the build must run first.
                pickerCallback.player.playMedia(pickerCallback.player.mediaModel);
                return;
            case 7:
                ListAdBinder listAdBinder = (ListAdBinder) this.owner;
                EpisodeItem episode1 = (EpisodeItem) this.source;
                ArrayList optionList = (ArrayList) this.items;
                int position4 = this.position;
                // Only the url of the chosen QualityOption and the stored position reach
                // playEpisode.
                listAdBinder.this$1.playEpisode(episode1, ((QualityOption) optionList.get(which)).url, position4);
                return;
            case 8:
                PlayerPresenter presenter = (PlayerPresenter) this.owner;
                EpisodeItem episodeItem3 = (EpisodeItem) this.source;
                Context context = (Context) this.items;
                int position5 = this.position;
                // Fails early with NullPointerException if the presenter is null.
                Objects.requireNonNull(presenter);
                if (((ItemListResult) episodeItem3.getVideos().get(which)).getEmbed() == 1) {
                    // Embed links are opened by the presenter itself, not through an intent built
                    // here.
                    presenter.openEmbed(((ItemListResult) episodeItem3.getVideos().get(which)).getLink());
                } else if (((ItemListResult) episodeItem3.getVideos().get(which)).getNeedsResolve() == 1) {
                    // No proxy or user agent is assigned on this path. Since both are static on
                    // LinkResolver, this resolver uses whatever values were last set.
                    LinkResolver linkResolver10 = new LinkResolver(context);
                    // The callback is a PlayerAdListener, the same owner type that kind 9 of this
                    // class is built from.
                    linkResolver10.callback = new PlayerAdListener(presenter, context, episodeItem3, position5);
                    linkResolver10.resolve(((ItemListResult) episodeItem3.getVideos().get(which)).getLink());
                } else {
                    // Direct links go to playEpisode with the tapped link and the stored position.
                    presenter.playEpisode(episodeItem3, ((ItemListResult) episodeItem3.getVideos().get(which)).getLink(), position5);
                }
                return;
            case 9:
                PlayerAdListener playerAdListener = (PlayerAdListener) this.owner;
                EpisodeItem episode2 = (EpisodeItem) this.source;
                ArrayList qualityOptions2 = (ArrayList) this.items;
                int position6 = this.position;
                // Plays through the listener's presenter, using the same playEpisode call that
                // kind 8 uses for direct links.
                playerAdListener.presenter.playEpisode(episode2, ((QualityOption) qualityOptions2.get(which)).url, position6);
                return;
            case 10:
                PlayerBinder playerBinder = (PlayerBinder) this.owner;
                EpisodeItem episode3 = (EpisodeItem) this.source;
                ArrayList pickerOptions = (ArrayList) this.items;
                int position7 = this.position;
                // Same step as kind 7, reached through the PlayerBinder's enclosing object.
                playerBinder.this$1.playEpisode(episode3, ((QualityOption) pickerOptions.get(which)).url, position7);
                return;
            case 11:
                ListAdListener listAdListener = (ListAdListener) this.owner;
                Media media3 = (Media) this.items;
                int position8 = this.position;
                ArrayList list2 = (ArrayList) this.source;
                // Unlike kind 6, the id is passed as returned, and the subtitle URL, season id and
                // episode number come from the media. The handler's mediaSource is passed in. The
                // playMedia call that follows requires the handler's activity to be an
                // EasyPlexMainPlayer, or the cast throws ClassCastException.
                listAdListener.handler.mediaModel = MediaSourceBuilder.build(media3.getId(), null, ((MediaResponse) media3.getVideos().get(position8)).getServer(), "0", media3.getTitle(), ((QualityOption) list2.get(which)).url, media3.getPosterPath(), null, null, null, null, null, null, null, null, null, media3.getSubtitleUrl(), ((MediaResponse) media3.getVideos().get(position8)).getLang(), null, media3.getBackdropPath(), media3.getLinkType(), media3.getSeasonId(), media3.getEpisodeNumber(), listAdListener.handler.mediaSource, null, media3.getSourceType());
                ((EasyPlexMainPlayer) listAdListener.handler.activity).playMedia(listAdListener.handler.mediaModel);
                return;
            case 12:
                DetailAdSourceKeys detailHolder = (DetailAdSourceKeys) this.owner;
                EpisodeItem episodeItem4 = (EpisodeItem) this.source;
                CastSession castSession2 = (CastSession) this.items;
                int detailPosition = this.position;
                // Fails early with NullPointerException if the holder is null.
                Objects.requireNonNull(detailHolder);
                // As in kind 4, the tapped video's title and URL are saved to static fields only
                // when non-empty.
                if (!(((ItemListResult) episodeItem4.getVideos().get(which)).getTitle() == null || ((ItemListResult) episodeItem4.getVideos().get(which)).getTitle().isEmpty())) {
                    AdConfig2.lastTitle = ((ItemListResult) episodeItem4.getVideos().get(which)).getTitle();
                }
                if (!(((ItemListResult) episodeItem4.getVideos().get(which)).getUrl() == null || ((ItemListResult) episodeItem4.getVideos().get(which)).getUrl().isEmpty())) {
                    AdConfig2.lastUrl = ((ItemListResult) episodeItem4.getVideos().get(which)).getUrl();
                }
                if (((ItemListResult) episodeItem4.getVideos().get(which)).getEmbed() == 1) {
                    Intent intent2 = new Intent(detailHolder.outer.context, EmbedActivity.class);
                    intent2.putExtra("link", ((ItemListResult) episodeItem4.getVideos().get(which)).getLink());
                    detailHolder.outer.context.startActivity(intent2);
                } else if (((ItemListResult) episodeItem4.getVideos().get(which)).getNeedsResolve() == 1) {
                    detailHolder.outer.linkResolver = new LinkResolver(detailHolder.outer.context);
                    if (!(detailHolder.outer.settingsManager.getSettings().getProxy() == null || detailHolder.outer.settingsManager.getSettings().getProxy().isEmpty())) {
                        LinkResolver linkResolver11 = detailHolder.outer.linkResolver;
                        String proxy4 = detailHolder.outer.settingsManager.getSettings().getProxy();
                        Objects.requireNonNull(linkResolver11);
                        LinkResolver.proxyUrl = proxy4;
                    }
                    LinkResolver linkResolver12 = detailHolder.outer.linkResolver;
                    String userAgent4 = AdConfig2.defaultAgent;
                    Objects.requireNonNull(linkResolver12);
                    LinkResolver.userAgent = userAgent4;
                    LinkResolver linkResolver13 = detailHolder.outer.linkResolver;
                    // The callback gets `which`. Kind 14 below is built from a
                    // DetailAdResolveListener, the same type.
                    linkResolver13.callback = new DetailAdResolveListener(detailHolder, episodeItem4, which);
                    linkResolver13.resolve(((ItemListResult) episodeItem4.getVideos().get(which)).getLink());
                } else if (castSession2 == null || !castSession2.isConnected()) {
                    if (detailHolder.outer.settingsManager.getSettings().isPickerEnabled() == 1) {
                        Dialog dialog5 = new Dialog(detailHolder.outer.context);
                        dialog5.requestWindowFeature(1);
                        dialog5.setContentView(R.layout.dialog_bottom_stream);
                        dialog5.setCancelable(false);
                        dialog5.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams layoutParams4 = new WindowManager.LayoutParams();
                        layoutParams4.copyFrom(dialog5.getWindow().getAttributes());
                        layoutParams4.gravity = Gravity.BOTTOM;
                        layoutParams4.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams4.height = WindowManager.LayoutParams.MATCH_PARENT;
                        LinearLayout vlc4 = (LinearLayout) dialog5.findViewById(R.id.vlc);
                        LinearLayout mx4 = (LinearLayout) dialog5.findViewById(R.id.mxPlayer);
                        LinearLayout easyPlex4 = (LinearLayout) dialog5.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCast4 = (LinearLayout) dialog5.findViewById(R.id.webCast);
                        // The three rows use DetailAdClickListener codes 2 to 4 on the same
                        // episode and `which`, mirroring kind 1.
                        vlc4.setOnClickListener(new DetailAdClickListener(detailHolder, episodeItem4, which, dialog5, 2));
                        mx4.setOnClickListener(new DetailAdClickListener(detailHolder, episodeItem4, which, dialog5, 3));
                        webCast4.setOnClickListener(new DetailAdClickListener(detailHolder, episodeItem4, which, dialog5, 4));
                        // The fourth row uses PlayerLaunchHandler with detailPosition.
                        easyPlex4.setOnClickListener(new PlayerLaunchHandler(detailHolder, episodeItem4, detailPosition, which, dialog5));
                        dialog5.show();
                        dialog5.getWindow().setAttributes(layoutParams4);
                        dialog5.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog5, 17));
                        dialog5.show();
                        dialog5.getWindow().setAttributes(layoutParams4);
                    } else {
                        // Without the picker, the tapped video's link and ItemListResult are both
                        // found at index `which`.
                        detailHolder.showStreamOptions(episodeItem4, detailPosition, ((ItemListResult) episodeItem4.getVideos().get(which)).getLink(), (ItemListResult) episodeItem4.getVideos().get(which));
                    }
                } else {
                    detailHolder.castStream(episodeItem4, castSession2, ((ItemListResult) episodeItem4.getVideos().get(which)).getLink());
                }
                return;
            case 13:
                DetailAdSourceKeys.Binder detailBinder = (DetailAdSourceKeys.Binder) this.owner;
                EpisodeItem episodeItem5 = (EpisodeItem) this.source;
                ArrayList options2 = (ArrayList) this.items;
                int detailBinderPosition = this.position;
                // Same flow as kind 2, for the detail screen's binder, with the session read at
                // tap time.
                CastSession session5 = CastContext.getSharedInstance(detailBinder.this$1.outer.context).getSessionManager().getCurrentCastSession();
                if (session5 == null || !session5.isConnected()) {
                    if (detailBinder.this$1.outer.settingsManager.getSettings().isPickerEnabled() == 1) {
                        Dialog dialog6 = new Dialog(detailBinder.this$1.outer.context);
                        dialog6.requestWindowFeature(1);
                        dialog6.setContentView(R.layout.dialog_bottom_stream);
                        dialog6.setCancelable(false);
                        dialog6.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams layoutParams5 = new WindowManager.LayoutParams();
                        layoutParams5.copyFrom(dialog6.getWindow().getAttributes());
                        layoutParams5.gravity = Gravity.BOTTOM;
                        layoutParams5.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams5.height = WindowManager.LayoutParams.MATCH_PARENT;
                        LinearLayout vlc5 = (LinearLayout) dialog6.findViewById(R.id.vlc);
                        LinearLayout mx5 = (LinearLayout) dialog6.findViewById(R.id.mxPlayer);
                        LinearLayout easyPlex5 = (LinearLayout) dialog6.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCast5 = (LinearLayout) dialog6.findViewById(R.id.webCast);
                        // The row listeners get options2 and `which`, so they pick the quality
                        // themselves.
                        vlc5.setOnClickListener(new DetailOptionListener(detailBinder, options2, which, episodeItem5, dialog6, 0));
                        mx5.setOnClickListener(new DetailOptionListener(detailBinder, options2, which, episodeItem5, dialog6, 1));
                        webCast5.setOnClickListener(new DetailOptionListener(detailBinder, options2, which, episodeItem5, dialog6, 2));
                        easyPlex5.setOnClickListener(new StreamFallbackListener(detailBinder, episodeItem5, detailBinderPosition, options2, which, dialog6));
                        dialog6.show();
                        dialog6.getWindow().setAttributes(layoutParams5);
                        dialog6.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog6, 18));
                        dialog6.show();
                        dialog6.getWindow().setAttributes(layoutParams5);
                    } else {
                        // As in kind 2, `which` picks the quality URL and the position the link.
                        detailBinder.this$1.showStreamOptions(episodeItem5, detailBinderPosition, ((QualityOption) options2.get(which)).url, (ItemListResult) episodeItem5.getVideos().get(detailBinderPosition));
                    }
                } else {
                    // Casts the chosen quality URL, not the episode's link.
                    detailBinder.this$1.castStream(episodeItem5, session5, ((QualityOption) options2.get(which)).url);
                }
                return;
            default:
                // Kind 14 runs here. The resolve listener's holder supplies the screen methods, as
                // the SubStreamResolveListener's holder does for kind 3.
                DetailAdResolveListener detailResolveListener = (DetailAdResolveListener) this.owner;
                EpisodeItem episodeItem6 = (EpisodeItem) this.source;
                ArrayList options3 = (ArrayList) this.items;
                int resolvedPosition = this.position;
                CastSession session6 = CastContext.getSharedInstance(detailResolveListener.holder.outer.context).getSessionManager().getCurrentCastSession();
                if (session6 == null || !session6.isConnected()) {
                    if (detailResolveListener.holder.outer.settingsManager.getSettings().isPickerEnabled() == 1) {
                        Dialog dialog7 = new Dialog(detailResolveListener.holder.outer.context);
                        dialog7.requestWindowFeature(1);
                        dialog7.setContentView(R.layout.dialog_bottom_stream);
                        dialog7.setCancelable(false);
                        dialog7.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams layoutParams6 = new WindowManager.LayoutParams();
                        layoutParams6.copyFrom(dialog7.getWindow().getAttributes());
                        layoutParams6.gravity = Gravity.BOTTOM;
                        layoutParams6.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams6.height = WindowManager.LayoutParams.MATCH_PARENT;
                        LinearLayout vlc6 = (LinearLayout) dialog7.findViewById(R.id.vlc);
                        LinearLayout mx6 = (LinearLayout) dialog7.findViewById(R.id.mxPlayer);
                        LinearLayout easyPlex6 = (LinearLayout) dialog7.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCast6 = (LinearLayout) dialog7.findViewById(R.id.webCast);
                        vlc6.setOnClickListener(new DetailSubOptionListener(detailResolveListener, options3, which, episodeItem6, dialog7, 0));
                        mx6.setOnClickListener(new DetailSubOptionListener(detailResolveListener, options3, which, episodeItem6, dialog7, 1));
                        webCast6.setOnClickListener(new DetailSubOptionListener(detailResolveListener, options3, which, episodeItem6, dialog7, 2));
                        // StreamFallbackListener receives resolvedPosition to find the episode's
                        // video.
                        easyPlex6.setOnClickListener(new StreamFallbackListener(detailResolveListener, episodeItem6, resolvedPosition, options3, which, dialog7));
                        dialog7.show();
                        dialog7.getWindow().setAttributes(layoutParams6);
                        dialog7.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog7, 19));
                        dialog7.show();
                        dialog7.getWindow().setAttributes(layoutParams6);
                    } else {
                        // For example, with which 0 and resolvedPosition 2, the URL is
                        // options3.get(0).url and the ItemListResult is
                        // episodeItem6.getVideos().get(2).
                        detailResolveListener.holder.showStreamOptions(episodeItem6, resolvedPosition, ((QualityOption) options3.get(which)).url, (ItemListResult) episodeItem6.getVideos().get(resolvedPosition));
                    }
                } else {
                    // Casting uses the chosen quality URL through the holder.
                    detailResolveListener.holder.castStream(episodeItem6, session6, ((QualityOption) options3.get(which)).url);
                }
                return;
        }
    }

    /**
     * Kind 13: a quality list shown from the detail binder.
     */
    public StreamOptionClickListener(DetailAdSourceKeys.Binder binder, EpisodeItem episode, ArrayList options, int position) {
        kind = 13;
        owner = binder;
        source = episode;
        items = options;
        this.position = position;
    }

    /**
     * Kind 12: the session is stored as given and may be null. onClick never re-reads it.
     */
    public StreamOptionClickListener(DetailAdSourceKeys holder, EpisodeItem episode, CastSession castSession, int position) {
        kind = 12;
        owner = holder;
        source = episode;
        items = castSession;
        this.position = position;
    }

    /**
     * Kind 14 has no case label and reaches the default branch.
     */
    public StreamOptionClickListener(DetailAdResolveListener listener, EpisodeItem episode, ArrayList options, int position) {
        kind = 14;
        owner = listener;
        source = episode;
        items = options;
        this.position = position;
    }

    /**
     * Kinds 5, 6 and 11 store the Media in items and the quality list in source, the reverse of
     * the episode constructors.
     */
    public StreamOptionClickListener(MovieNotificationLaunchActivity.StreamResolveCallback callback, Media media, int position, ArrayList options) {
        kind = 5;
        owner = callback;
        items = media;
        this.position = position;
        source = options;
    }

    /**
     * Kind 6: rebuilds the player's model in place when a quality is tapped.
     */
    public StreamOptionClickListener(QualityPickerCallback callback, Media media, int position, ArrayList options) {
        kind = 6;
        owner = callback;
        items = media;
        this.position = position;
        source = options;
    }

    /**
     * Kind 7: plays the chosen quality through the binder's enclosing object.
     */
    public StreamOptionClickListener(ListAdBinder binder, EpisodeItem episode, ArrayList options, int position) {
        kind = 7;
        owner = binder;
        source = episode;
        items = options;
        this.position = position;
    }

    /**
     * Kind 9: plays the chosen quality through the listener's presenter.
     */
    public StreamOptionClickListener(PlayerAdListener listener, EpisodeItem episode, ArrayList options, int position) {
        kind = 9;
        owner = listener;
        source = episode;
        items = options;
        this.position = position;
    }

    /**
     * Kind 10: plays the chosen quality through the binder's enclosing object.
     */
    public StreamOptionClickListener(PlayerBinder binder, EpisodeItem episode, ArrayList options, int position) {
        kind = 10;
        owner = binder;
        source = episode;
        items = options;
        this.position = position;
    }

    /**
     * Kind 8: items holds the Context used to build the LinkResolver.
     */
    public StreamOptionClickListener(PlayerPresenter presenter, EpisodeItem episode, Context context, int position) {
        kind = 8;
        owner = presenter;
        source = episode;
        items = context;
        this.position = position;
    }

    /**
     * Kind 11: builds the model for the handler and plays it in the main player activity.
     */
    public StreamOptionClickListener(ListAdListener listener, Media media, int position, ArrayList options) {
        kind = 11;
        owner = listener;
        items = media;
        this.position = position;
        source = options;
    }

    /**
     * Kind 2: a quality list from the stream list's binder. The session is looked up at tap time.
     */
    public StreamOptionClickListener(StreamListHost.ItemHolder.Binder binder, EpisodeItem episode, ArrayList options, int position) {
        kind = 2;
        owner = binder;
        source = episode;
        items = options;
        this.position = position;
    }

    /**
     * Kind 1: the session is stored as given and may be null.
     */
    public StreamOptionClickListener(StreamListHost.ItemHolder holder, EpisodeItem episode, CastSession castSession, int position) {
        kind = 1;
        owner = holder;
        source = episode;
        items = castSession;
        this.position = position;
    }

    /**
     * Kind 0: the list's elements must be ItemListResult, since onClick indexes it with `which`.
     */
    public StreamOptionClickListener(StreamListHost host, List playData, EpisodeItem episode, int position) {
        kind = 0;
        owner = host;
        items = playData;
        source = episode;
        this.position = position;
    }

    /**
     * Kind 3: a quality list handled through the listener's holder.
     */
    public StreamOptionClickListener(SubStreamResolveListener listener, EpisodeItem episode, ArrayList options, int position) {
        kind = 3;
        owner = listener;
        source = episode;
        items = options;
        this.position = position;
    }

    /**
     * Kind 4: position is forwarded as the watched value, and seasonInfo supplies the genres.
     */
    public StreamOptionClickListener(Entry entry, ResourceState data, LatestEpisodes seasonInfo, int position) {
        kind = 4;
        owner = entry;
        items = data;
        source = seasonInfo;
        this.position = position;
    }
}
