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

import helpers.CloseButtonBinder;
import helpers.DialogParams;
import helpers.DialogSetup;
import helpers.WindowParams;
import resolver.LinkResolver;
import response.ResourceState;
import util.AdConfig2;

import org.jetbrains.annotations.NotNull;

/**
 * Handles the stream links loaded for an episode and sends playback to quality choice, embed view,
 * link resolving, casting, the player chooser or the in-app player.
 */
public class StreamLinksObserver implements wi.j_2 {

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
    public void a(@NotNull xi.b_2 d) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(@NotNull Object o) {
        // Only the first item of the response is read; its video list must not be empty on the
        // quality and resolve paths.
        ResourceState apiResponse = (ResourceState) o;
        // A source quality setting of 1 shows a picker built from the video labels, in list order,
        // and skips everything below.
        if (owner.outer.settingsManager.getSettings().getSourceQuality() == 1) {
            // Let the user pick one of the available qualities
            String[] qualities = new String[apiResponse.getItems().get(0).getVideos().size()];
            for (int i = 0; i < apiResponse.getItems().get(0).getVideos().size(); i++) {
                qualities[i] = String.valueOf(apiResponse.getItems().get(0).getVideos().get(i).getLabel());
            }
            androidx.appcompat.app.e_2.a_2 dialog = new androidx.appcompat.app.e_2.a_2(owner.outer.context, R.style.MyAlertDialogTheme);
            dialog.l(R.string.source_quality);
            dialog.a.m = true;
            dialog.a.q = qualities;
            dialog.a.s = new QualityClickListener(this, apiResponse, episodes);
            dialog.n();
        } else {
            // Player parameters are written to static fields of AdConfig2 only when set, so an
            // empty value leaves the earlier one in place.
            if (episodes.getPlayerParam() != null && !episodes.getPlayerParam().isEmpty()) {
                AdConfig2.playerParam = episodes.getPlayerParam();
            }

            if (episodes.getPlayerExtra() != null && !episodes.getPlayerExtra().isEmpty()) {
                AdConfig2.playerExtra = episodes.getPlayerExtra();
            }

            String episodeUrl = episodes.getLink();
            // Each genre overwrites the last, so mediaGenre ends up as the final genre in the
            // list, and stays unchanged when the list is empty.
            for (Genre genres : episodes.getGenres()) {
                owner.outer.mediaGenre = genres.getName();
            }
            // An embed flag of "1" opens the web embed view with the raw episode link; resolving
            // and casting are skipped.
            if (episodes.getEmbed().equals("1")) {
                Intent embedIntent = new Intent(owner.outer.context, EmbedActivity.class);
                embedIntent.putExtra("link", episodeUrl);
                owner.outer.context.startActivity(embedIntent);
            } else {
                // A resolve flag of 1 resolves the first video's link, not the episode link, and
                // StreamResolveCallback takes over from there.
                if (episodes.getResolveLink() == 1) {
                    final EpisodeDialogs.EpisodeHandler episodeHandler = owner;
                    final LatestEpisodes latestEpisodes = episodes;
                    final String url = apiResponse.getItems().get(0).getVideos().get(0).getLink();

                    LinkResolver webCast;
                    webCast = new LinkResolver(episodeHandler.outer.context);
                    webCast.callback = new StreamResolveCallback(episodeHandler, latestEpisodes);
                    webCast.resolve(url);
                } else {
                    Session session = com.google.android.gms.internal.cast.a_2.a(owner.outer.context);
                    // With a connected cast session the episode is cast and no local player is
                    // offered.
                    if (session != null && session.c()) {
                        EpisodeDialogs.EpisodeHandler.castEpisode(owner, episodes, episodeUrl);
                    } else {
                        if (owner.outer.settingsManager.getSettings().getExternalPlayers() == 1) {
                            // Bottom sheet for choosing the player
                            Dialog dialog = new Dialog(owner.outer.context);
                            // The sheet is set up before its views are looked up, since
                            // findViewById on the dialog needs the content layout.
                            WindowManager.LayoutParams layoutParams = DialogParams.create(0,
                                    DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                            WindowParams.copyFrom(dialog, layoutParams);
                            layoutParams.gravity = Gravity.BOTTOM;
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                            LinearLayout vlcPlayer = dialog.findViewById(R.id.vlc);
                            LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                            LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
                            LinearLayout webCast = dialog.findViewById(R.id.webCast);
                            // The type codes given here must match the cases in
                            // StreamOptionClickListener; the app player row uses 3 and so falls to
                            // its default branch.
                            vlcPlayer.setOnClickListener(new StreamOptionClickListener(this, episodes, dialog, 0));
                            mxPlayer.setOnClickListener(new StreamOptionClickListener(this, episodes, dialog, 1));
                            webCast.setOnClickListener(new StreamOptionClickListener(this, episodes, dialog, 2));
                            easyplexPlayer.setOnClickListener(new StreamOptionClickListener(this, episodes, dialog, 3));
                            dialog.show();
                            // Attributes are applied after show() so the bottom gravity and full
                            // size override the window's defaults.
                            dialog.getWindow().setAttributes(layoutParams);
                            CloseButtonBinder.bind(dialog, 13, dialog.findViewById(R.id.bt_close), layoutParams);
                        } else {
                            EpisodeDialogs.EpisodeHandler.playInApp(owner, episodes, episodeUrl);
                        }
                    }
                }
            }
        }
    }
}
