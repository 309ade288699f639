/*
 * Handles the stream-link response for an episode and decides how it is played. When the source
 * quality setting is 1, it only shows a server picker, and QualityClickListener handles the
 * choice. Otherwise it stores player parameters and the genre in shared state. It then tries, in
 * order: an embed page, link resolution through LinkResolver and StreamResolveCallback, casting to
 * a connected session, a player-choice bottom sheet made of StreamOptionClickListener rows, and
 * finally in-app playback. Only the first matching route runs for each emitted response.
 */
package app.ui.actions;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.Session;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;
import com.najlepsieonlinefilmy.data.model.genres.Genre;
import com.najlepsieonlinefilmy.ui.player.activities.EmbedActivity;

import app.ads.dialog.DialogPresenter;
import app.ads.dialog.LayoutParamsFactory;
import app.ads.dialog.DialogFactory;
import app.ads.dialog.DialogWindowConfigurer;
import resolver.LinkResolver;
import resources.ResourceState;
import app.ui.AdConfig2;

import org.jetbrains.annotations.NotNull;

public class StreamLinksObserver implements io.reactivex.Observer {

    public final LatestEpisodes episodes;
    public final EpisodeDialogs.EpisodeHandler owner;

    public StreamLinksObserver(EpisodeDialogs.EpisodeHandler owner, LatestEpisodes episodes) {
        this.owner = owner;
        this.episodes = episodes;
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(@NotNull Object o) {
        // Each emission must be a ResourceState. The picker and the resolver read only the first
        // entry of getItems(), so that list must not be empty on those paths.
        ResourceState apiResponse = (ResourceState) o;
        // A source quality setting of 1 shows a picker built from the video servers, in list order,
        // and skips everything below.
        if (owner.owner.settingsManager.getSettings().getSourceQuality() == 1) {
            // Let the user pick one of the available qualities
            String[] qualities = new String[apiResponse.getItems().get(0).getVideos().size()];
            // Each label is the server of one video, in the same order as getVideos().
            // String.valueOf turns a null server into "null".
            for (int i = 0; i < apiResponse.getItems().get(0).getVideos().size(); i++) {
                qualities[i] = String.valueOf(apiResponse.getItems().get(0).getVideos().get(i).getServer());
            }
            androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(owner.owner.context, R.style.MyAlertDialogTheme);
            dialog.setTitle(R.string.source_quality);
            dialog.setCancelable(true);
            // The listener gets the whole response so that the tapped index can be matched to the
            // video at that index.
            dialog.setItems(qualities, new QualityClickListener(this, apiResponse, episodes));
            dialog.show();
        } else {
            if (episodes.getPlayerParam() != null && !episodes.getPlayerParam().isEmpty()) {
                // AdConfig2 fields are static and change only when the episode has a non-empty
                // value. An episode without one keeps whatever an earlier episode left there.
                AdConfig2.playerParam = episodes.getPlayerParam();
            }

            if (episodes.getPlayerExtra() != null && !episodes.getPlayerExtra().isEmpty()) {
                AdConfig2.playerExtra = episodes.getPlayerExtra();
            }

            // Every route except link resolution plays this episode link, not a link taken from
            // the response.
            String episodeUrl = episodes.getLink();
            // Each pass overwrites mediaGenre, so only the last genre stays. For example, genres
            // [Drama, Comedy] leave "Comedy", and an empty list leaves the old value.
            for (Genre genres : episodes.getGenres()) {
                owner.owner.mediaGenre = genres.getName();
            }
            // Embed is compared as the string "1". Any other value, including "0", goes on to the
            // remaining routes.
            if (episodes.getEmbed().equals("1")) {
                Intent embedIntent = new Intent(owner.owner.context, EmbedActivity.class);
                embedIntent.putExtra("link", episodeUrl);
                owner.owner.context.startActivity(embedIntent);
            } else {
                if (episodes.getResolveLink() == 1) {
                    final EpisodeDialogs.EpisodeHandler episodeHandler = owner;
                    final LatestEpisodes latestEpisodes = episodes;
                    // Resolution uses the first video of the first response item.
                    final String url = apiResponse.getItems().get(0).getVideos().get(0).getLink();

                    LinkResolver resolver;
                    resolver = new LinkResolver(episodeHandler.owner.context);
                    // The callback is set before resolve is called and carries the same handler
                    // and episode.
                    resolver.callback = new StreamResolveCallback(episodeHandler, latestEpisodes);
                    resolver.resolve(url);
                } else {
                    Session session = com.google.android.gms.internal.cast.a_2.a(owner.owner.context);
                    // Casting is chosen only when a session exists and reports itself connected.
                    // Otherwise playback stays on the device.
                    if (session != null && session.isConnected()) {
                        EpisodeDialogs.EpisodeHandler.castEpisode(owner, episodes, episodeUrl);
                    } else {
                        // An external players setting of 1 offers the player choice. Any other
                        // value plays in-app at once.
                        if (owner.owner.settingsManager.getSettings().getExternalPlayers() == 1) {
                            // Bottom sheet for choosing the player
                            Dialog dialog = new Dialog(owner.owner.context);
                            WindowManager.LayoutParams layoutParams = LayoutParamsFactory.create(0,
                                    DialogFactory.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                            // The dialog's window attributes are copied into layoutParams first.
                            // The next lines then override gravity and size so the sheet fills the
                            // screen from the bottom.
                            DialogWindowConfigurer.copyWindowAttributes(dialog, layoutParams);
                            layoutParams.gravity = Gravity.BOTTOM;
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                            LinearLayout vlcPlayer = dialog.findViewById(R.id.vlc);
                            LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                            LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
                            LinearLayout webCast = dialog.findViewById(R.id.webCast);
                            // Types 0 to 3 choose the branch in StreamOptionClickListener. Type 3,
                            // used for the in-app row, lands in its default branch.
                            vlcPlayer.setOnClickListener(new StreamOptionClickListener(this, episodes, dialog, 0));
                            mxPlayer.setOnClickListener(new StreamOptionClickListener(this, episodes, dialog, 1));
                            webCast.setOnClickListener(new StreamOptionClickListener(this, episodes, dialog, 2));
                            easyplexPlayer.setOnClickListener(new StreamOptionClickListener(this, episodes, dialog, 3));
                            dialog.show();
                            // The adjusted layout params are applied to the window only after
                            // show().
                            dialog.getWindow().setAttributes(layoutParams);
                            DialogPresenter.showWithClickListener(dialog, 13, dialog.findViewById(R.id.bt_close), layoutParams);
                        } else {
                            // This is the route taken with no cast session and external players
                            // turned off.
                            EpisodeDialogs.EpisodeHandler.playInApp(owner, episodes, episodeUrl);
                        }
                    }
                }
            }
        }
    }
}
