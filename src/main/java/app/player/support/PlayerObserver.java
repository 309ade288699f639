/*
 * Turns LiveData emissions into updates on one EasyPlexMainPlayer, with the kind number fixed at
 * construction choosing the handler each emission runs. Handlers fill the genre spinner, rebuild
 * item and video list adapters, fill the source spinner, open a subtitle picker, seek to a saved
 * resume position, start up-next countdowns, and pick a related title whose details come back
 * through a second observer of kind 19. Each handler casts the emitted value to the type its kind
 * expects. State lives on the player: its binding views, adapters, upNextTimer,
 * selectedSourceIndex and view model.
 */
package app.player.support;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.genres.Genre;
import com.najlepsieonlinefilmy.data.model.genres.GenresByID;
import com.najlepsieonlinefilmy.data.model.media.Resume;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.player.activities.GenreSelectedListener;

import app.ui.actions.MediaOptionClickListener;
import app.listeners.EmbedLinkDialogs;
import app.listeners.ItemListAdapter;
import app.listeners.MediaListAdapter;
import app.listeners.MediaListAdapter2;
import player.controller.PlayerController;
import playerui.PlayerBinding;
import app.ui.AnimeUtils;
import responses.MediaResponse;
import app.episodes.EpisodeItem;
import episodes.ItemListResult;
import sources.StreamSourceList;
import resources.ResourceState;
import tracks.ListItem;
import subtitle.SubtitleTrack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PlayerObserver implements Observer {
    /**
     * Kinds 0 to 18 each have their own case. Any other value, including the 19 registered in case
     * 18, runs the default up-next branch.
     */
    public final int kind;
    public final EasyPlexMainPlayer player;

    @Override
    public final void onChanged(Object o) {
        int i;
        switch(this.kind) {
            case 0:
                final EasyPlexMainPlayer player = this.player;
                GenresByID genresObject = (GenresByID)o;

                List<Genre> genres = genresObject.getGenres();
                // An empty genre list leaves the spinner, its selection and its listener as they
                // were.
                if (! genres.isEmpty()) {
                    player.binding.genreSpinner.setItem(genres);

                    // by deafult select First Genre
                    player.binding.genreSpinner.setSelection(0);

                    player.binding.genreSpinner.setOnItemSelectedListener(new GenreSelectedListener(player));
                }

                return;
            case 1:
                final EasyPlexMainPlayer player0 = this.player;
                Media media = (Media)o;

                List<ListItem> itemList= media.getItems();

                // Every emission builds a new LinearLayoutManager and ItemListAdapter, replacing
                // the player's previous itemListAdapter.
                player0.binding.recyclerViewItems.setLayoutManager(new LinearLayoutManager(player0));
                player0.binding.recyclerViewItems.setHasFixedSize(true);
                player0.itemListAdapter = new ItemListAdapter();
                player0.itemListAdapter.setData(itemList, player0.adapterListener, player0);
                player0.binding.recyclerViewItems.setAdapter(player0.itemListAdapter);

                return;
            // Kinds 2 and 3 run the same rebuild as kind 1, fed by ItemListResult.getItems()
            // instead of a Media.
            case 2:
                final EasyPlexMainPlayer player1 = this.player;
                ItemListResult itemListRes = (ItemListResult) o;

                List<ListItem> items = itemListRes.getItems();

                player1.binding.recyclerViewItems.setLayoutManager(new LinearLayoutManager(player1));
                player1.binding.recyclerViewItems.setHasFixedSize(true);
                player1.itemListAdapter = new ItemListAdapter();
                player1.itemListAdapter.setData(items, player1.adapterListener, player1);
                player1.binding.recyclerViewItems.setAdapter(player1.itemListAdapter);
                return;
            case 3:
                final EasyPlexMainPlayer player2 = this.player;
                ItemListResult itemListRess = (ItemListResult) o;

                List<ListItem> itemst  = itemListRess.getItems();

                player2.binding.recyclerViewItems.setLayoutManager(new LinearLayoutManager(player2));
                player2.binding.recyclerViewItems.setHasFixedSize(true);
                player2.itemListAdapter = new ItemListAdapter();
                player2.itemListAdapter.setData(itemst, player2.adapterListener, player2);
                player2.binding.recyclerViewItems.setAdapter(player2.itemListAdapter);
                return;
            case 4:
                final EasyPlexMainPlayer player3 = this.player;
                Media data = (Media) o;

                List<StreamSourceList> resources = data.getSeasons();


                // Seasons named exactly "Specials" are removed through Iterator.remove, which
                // avoids the ConcurrentModificationException a removal inside a for-each would
                // raise. Each name must be non-null, since equals is called on it. Example:
                // ["Specials", "Season 1", "Season 2"] becomes ["Season 1", "Season 2"].
                Iterator<StreamSourceList> sl = resources.iterator();
                while (sl.hasNext()) {
                    StreamSourceList m = sl.next();
                    if (m.getName().equals("Specials")) {
                        sl.remove();
                    }
                }

                // selectedSourceIndex is applied to the filtered list, so in the example above
                // index 0 now means "Season 1". The selection listener receives the whole Media.
                player3.binding.spinnerSources.setItem(resources);
                player3.binding.spinnerSources.setSelection(player3.selectedSourceIndex);

                player3.binding.spinnerSources.setOnItemSelectedListener(new ItemSelectedListener(player3, data));
                return;

            case 5:
                final EasyPlexMainPlayer player4 = this.player;
                List<SubtitleTrack> sub  = (List<SubtitleTrack>) o;

                // A candidate is kept only when all of these hold: it is not already in the list
                // by equals, its URL is non-null, its type is exactly "srt", its status is "1" and
                // its code is non-null. For example, a "vtt" track or a track with status "0" is
                // skipped.
                List<SubtitleTrack> subtitleTracks = new ArrayList<>();
                if (sub !=null) {
                    for (SubtitleTrack subtitleCandidate : sub) {
                        if (!subtitleTracks.contains(subtitleCandidate))
                            if (subtitleCandidate.getUrl()!=null){
                                if (subtitleCandidate.getType()!=null && !subtitleCandidate.getType().isEmpty()){
                                    if (subtitleCandidate.getType().equals("srt")){
                                        if (subtitleCandidate.getStatus()!=null && subtitleCandidate.getStatus().equals("1")) {
                                            if (subtitleCandidate.getCode()!=null){
                                                SubtitleTrack sb = new SubtitleTrack(
                                                        subtitleCandidate.getId(),
                                                        subtitleCandidate.getSource(),
                                                        subtitleCandidate.getLabel(),
                                                        subtitleCandidate.getUrl());
                                                // Each accepted track is listed once, as it came.
                                                subtitleTracks.add(subtitleCandidate);
                                            }
                                        }
                                    }
                                }
                            }

                    }

                    // Labels are copied in list order, so dialog row j corresponds to
                    // subtitleTracks.get(j) in the list handed to MediaOptionClickListener.
                    String[] subtracks = new String[subtitleTracks.size()];

                    for (int j=0;j<subtitleTracks.size();j++){
                        subtracks[j] = subtitleTracks.get(j).getLabel();
                    }
                    // The dialog is cancelable, so it can be dismissed without choosing a track.
                    AlertDialog.Builder builder = new AlertDialog.Builder(player4, R.style.MyAlertDialogTheme);
                    builder.setTitle(R.string.select_subs);
                    builder.setCancelable(true);
                    MediaOptionClickListener listener = new MediaOptionClickListener(player4, subtitleTracks);
                    builder.setItems(subtracks, listener);
                    builder.show();
                }   else {

                    // The toast shows only when the emitted list is null. A non-null list where
                    // nothing passes the filter still opens the dialog, with no rows.
                    Toast.makeText(player4,"No Substitles Found for this media",Toast.LENGTH_SHORT).show();

                }

                return;
            case 6:
                final EasyPlexMainPlayer player5 = this.player;
                List<SubtitleTrack> subtitles  = (List<SubtitleTrack>) o;

                List<SubtitleTrack> subtitleTrack = new ArrayList<>();


                // Same filter and single entry per accepted track as kind 5.
                for (SubtitleTrack subtitleCandidate : subtitles) {
                    if (!subtitleTrack.contains(subtitleCandidate))
                        if (subtitleCandidate.getUrl()!=null){
                            if (subtitleCandidate.getType()!=null && !subtitleCandidate.getType().isEmpty()){
                                if (Objects.equals(subtitleCandidate.getType(), "srt")){
                                    if (subtitleCandidate.getStatus()!=null && subtitleCandidate.getStatus().equals("1")) {
                                        if (subtitleCandidate.getCode()!=null){
                                            SubtitleTrack sb = new SubtitleTrack(
                                                    subtitleCandidate.getId(),
                                                    subtitleCandidate.getSource(),
                                                    subtitleCandidate.getLabel(),
                                                    subtitleCandidate.getUrl());
                                            subtitleTrack.add(subtitleCandidate);
                                        }
                                    }
                                }
                            }
                        }
                }
                // This kind opens the dialog in every case, with zero rows when no track passes
                // the filter.
                String[] subs = new String[subtitleTrack.size()];

                for (i =0;i<subtitleTrack.size();i++){
                    subs[i] = subtitleTrack.get(i).getLabel();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(player5, R.style.MyAlertDialogTheme);
                builder.setTitle(R.string.select_subs);
                builder.setCancelable(true);
                MediaOptionClickListener listener = new MediaOptionClickListener(player5, subtitleTrack);
                builder.setItems(subs, listener);
                builder.show();
                return;

            case 7:
                final EasyPlexMainPlayer player6 = this.player;
                Media mediaResponse = (Media) o;

                // Kinds 7 and 10 build an EmbedLinkDialogs adapter by assigning its fields
                // directly, both from Media.getVideos(). Kind 7 stores the adapter in
                // embedLinkDialogs and kind 10 stores it in relatedMediaAdapter.
                player6.binding.recyclerViewMedia.setLayoutManager(new LinearLayoutManager(player6));
                player6.binding.recyclerViewMedia.setHasFixedSize(true);
                player6.embedLinkDialogs = new EmbedLinkDialogs();
                player6.embedLinkDialogs.items = mediaResponse.getVideos();
                player6.embedLinkDialogs.settingsManager = player6.settingsManager;
                player6.embedLinkDialogs.context = player6;
                player6.embedLinkDialogs.notifyDataSetChanged();
                // adapterListener is assigned before setAdapter, so rows bound when the
                // RecyclerView lays out the new adapter already have it.
                player6.embedLinkDialogs.adapterListener = player6.adapterListener;
                player6.binding.recyclerViewMedia.setAdapter(player6.embedLinkDialogs);
                return;
            case 8:
                final EasyPlexMainPlayer player7 = this.player;
                MediaResponse response = (MediaResponse) o;

                List<MediaResponse> respo =response.getVideos();

                // Kinds 8 and 9 are identical. A fresh MediaListAdapter2 holding the response's
                // videos replaces mediaListAdapter2, with settingsManager as its config and
                // adapterListener as its host.
                player7.binding.recyclerViewMedia.setLayoutManager(new LinearLayoutManager(player7));
                player7.binding.recyclerViewMedia.setHasFixedSize(true);
                player7.mediaListAdapter2 = new MediaListAdapter2();
                player7.mediaListAdapter2.items = respo;
                player7.mediaListAdapter2.context = player7;
                player7.mediaListAdapter2.config = player7.settingsManager;
                player7.mediaListAdapter2.notifyDataSetChanged();
                player7.mediaListAdapter2.host = player7.adapterListener;
                player7.binding.recyclerViewMedia.setAdapter(player7.mediaListAdapter2);
                return;
            case 9:
                final EasyPlexMainPlayer player8 = this.player;
                MediaResponse resp = (MediaResponse) o;

                List<MediaResponse> respp =resp.getVideos();

                player8.binding.recyclerViewMedia.setLayoutManager(new LinearLayoutManager(player8));
                player8.binding.recyclerViewMedia.setHasFixedSize(true);
                player8.mediaListAdapter2 = new MediaListAdapter2();
                player8.mediaListAdapter2.items = respp;
                player8.mediaListAdapter2.context = player8;
                player8.mediaListAdapter2.config = player8.settingsManager;
                player8.mediaListAdapter2.notifyDataSetChanged();
                player8.mediaListAdapter2.host = player8.adapterListener;
                player8.binding.recyclerViewMedia.setAdapter(player8.mediaListAdapter2);
                return;

            case 10:
                final EasyPlexMainPlayer player9 = this.player;
                Media mediat = (Media) o;

                player9.binding.recyclerViewMedia.setLayoutManager(new LinearLayoutManager(player9));
                player9.binding.recyclerViewMedia.setHasFixedSize(true);
                player9.relatedMediaAdapter = new EmbedLinkDialogs();
                player9.relatedMediaAdapter.items = mediat.getVideos();
                player9.relatedMediaAdapter.settingsManager = player9.settingsManager;
                player9.relatedMediaAdapter.context = player9;
                player9.relatedMediaAdapter.notifyDataSetChanged();
                player9.relatedMediaAdapter.adapterListener = player9.adapterListener;
                player9.binding.recyclerViewMedia.setAdapter(player9.relatedMediaAdapter);
                return;

            case 11:
                final EasyPlexMainPlayer player10 = this.player;
                Media stream = (Media) o;

                List<StreamSourceList> streamSourceLists = stream.getSeasons();
                // A movie has no seasons: its info panel lists none.
                if (streamSourceLists == null) {
                    return;
                }

                // Same "Specials" filtering and spinner restore as kind 4, reached only when
                // getSeasons returned a list.
                Iterator<StreamSourceList> s = streamSourceLists.iterator();
                while (s.hasNext()) {
                    StreamSourceList m = s.next();
                    if (m.getName().equals("Specials")) {
                        s.remove();
                    }
                }

                player10.binding.spinnerSources.setItem(streamSourceLists);
                player10.binding.spinnerSources.setSelection(player10.selectedSourceIndex);

                player10.binding.spinnerSources.setOnItemSelectedListener(new ItemSelectedListener(player10, stream));
                return;

            case 12:
                PlayerBinding player11 = this.player;
                Resume resume = (Resume)o;

                // A null Resume leaves playback where it is. A record without a TMDB id seeks to
                // 0.
                if (null != resume) {
                    if (resume.getTmdb() != null) {
                        // With user id 0, only the media id and the device id must match the
                        // record. With any other user id, the record's user id must also equal it.
                        // Any mismatch restarts at 0.
                        if (player11.authManager.getUserInfo().getId() == 0) {
                            if (resume.getTmdb().equals(((PlayerController)player11.getPlayerController()).getMediaId()) && AnimeUtils.getDeviceId(player11).equals(resume.getDeviceId())) {
                                // A saved position equal to the current position restarts from 0
                                // instead. For example, saved 90000 ms with playback at 0 seeks to
                                // 90000.
                                if (resume.getResumePosition() == player11.exoPlayer.getCurrentPosition()) {
                                    player11.exoPlayer.seekTo(0L);
                                } else {
                                    player11.exoPlayer.seekTo(resume.getResumePosition().intValue());
                                }
                            } else {
                                player11.exoPlayer.seekTo(0L);
                            }
                        } else if (player11.authManager.getUserInfo().getId() == resume.getUserId() && resume.getTmdb().equals(((PlayerController)player11.getPlayerController()).getMediaId()) && AnimeUtils.getDeviceId(player11).equals(resume.getDeviceId())) {
                            if (resume.getResumePosition() == player11.exoPlayer.getCurrentPosition()) {
                                player11.exoPlayer.seekTo(0L);
                            } else {
                                player11.exoPlayer.seekTo(resume.getResumePosition().intValue());
                            }
                        } else {
                            player11.exoPlayer.seekTo(0L);
                        }
                    } else {
                        player11.exoPlayer.seekTo(0);
                    }
                }

                return;
            case 13:
                final EasyPlexMainPlayer player12 = this.player;
                Resume resume1 = (Resume)o;

                // Unlike kind 12, this check ignores the user. A null Resume here also seeks to 0
                // rather than leaving the position alone.
                if (resume1 != null && resume1.getTmdb() != null &&
                        resume1.getTmdb().equals(((PlayerController)player12.getPlayerController()).getMediaId())
                        && AnimeUtils.getDeviceId(player12).equals(resume1.getDeviceId())) {

                    if (resume1.getResumePosition() == player12.exoPlayer.getCurrentPosition()) {
                        player12.exoPlayer.seekTo(0);
                    } else {
                        player12.exoPlayer.seekTo(resume1.getResumePosition());
                    }
                } else {
                    player12.exoPlayer.seekTo(0);
                }


                return;
            case 14:
                PlayerBinding player13 = this.player;
                Resume lastTime = (Resume)o;

                if (lastTime != null) {
                    if (lastTime.getTmdb() != null) {
                        // Kind 14 matches against the current episode id. Kind 15 below runs the
                        // same check against the media id.
                        if (lastTime.getTmdb().equals(((PlayerController)player13.getPlayerController()).getEpisodeId()) && AnimeUtils.getDeviceId(player13).equals(lastTime.getDeviceId())) {
                            // Negative saved positions restart at 0. Unlike kinds 12 and 13, a
                            // saved value equal to the current position is still sought to.
                            if (lastTime.getResumePosition() < 0) {
                                player13.exoPlayer.seekTo(0L);
                            } else {
                                player13.exoPlayer.seekTo(lastTime.getResumePosition().intValue());
                            }
                        } else {
                            player13.exoPlayer.seekTo(0L);
                        }
                    } else {
                        player13.exoPlayer.seekTo(0);
                    }
                }
                return;
            case 15:
                PlayerBinding player14 = this.player;
                Resume time = (Resume)o;

                if (time != null) {
                    if (time.getTmdb() != null) {
                        if (time.getTmdb().equals(((PlayerController)player14.getPlayerController()).getMediaId()) && AnimeUtils.getDeviceId(player14).equals(time.getDeviceId())) {
                            if (time.getResumePosition() < 0) {
                                player14.exoPlayer.seekTo(0L);
                            } else {
                                player14.exoPlayer.seekTo(time.getResumePosition().intValue());
                            }
                        } else {
                            player14.exoPlayer.seekTo(0);
                        }
                    } else {
                        player14.exoPlayer.seekTo(0L);
                    }
                }
                return;
            case 16:
                EasyPlexMainPlayer bth = this.player;
                ResourceState state = (ResourceState)o;
                // bufferedLabel.value is compared with the last episode index. With 5 episodes, a
                // value of 4 cancels any countdown and leaves through onBackPressed. For an empty
                // list the last index is -1, so no branch acts unless the value is also -1.
                if (((PlayerController) bth.getPlayerController()).bufferedLabel.value != state.getEpisodes().size() - 1) {
                    if (state.getEpisodes().size() > 0) {

                        // if current playing Episodes
                        if (((PlayerController)bth.getPlayerController()).getCurrentEpisodeId().equals(((EpisodeItem) state.getEpisodes().get(0)).getId())) {
                            // A countdown starts only when the playing episode is the list's
                            // first, and it targets index 1. Its length is getNextEpisodeTimer()
                            // seconds converted to milliseconds, with 1000 ms ticks; for example,
                            // a setting of 10 gives 10000 ms.
                            bth.upNextTimer = new UpNextTimer(bth, bth.settingsManager.getSettings().getNextEpisodeTimer() * 1000L, 1000L, state, 1).start();
                        } else {
                            // The running countdown is stopped and cleared before leaving, so it
                            // cannot fire after the screen closes.
                            if (null != bth.upNextTimer) {
                                bth.upNextTimer.cancel();
                                bth.upNextTimer = null;
                            }
                            bth.onBackPressed();
                        }

                    }
                } else {
                    if (null != bth.upNextTimer) {
                        bth.upNextTimer.cancel();
                        bth.upNextTimer = null;
                    }
                    bth.onBackPressed();
                }

                return;
            case 17:
                final EasyPlexMainPlayer bth2 = this.player;
                ResourceState episodeState = (ResourceState)o;
                if (((PlayerController) bth2.getPlayerController()).bufferedLabel.value != episodeState.getEpisodes().size() - 1) {
                    // Every episode is scanned, and a countdown toward index a + 1 starts for the
                    // one whose id matches the playing episode. With ids [11, 12, 13] and 12
                    // playing, the timer targets index 2.
                    for (int a = 0; a < episodeState.getEpisodes().size(); a++) {
                        if (((PlayerController)bth2.getPlayerController()).getCurrentEpisodeId().equals(((EpisodeItem) episodeState.getEpisodes().get(a)).getId())) {
                            // start Next

                            bth2.upNextTimer = new UpNextTimer(bth2, bth2.settingsManager.getSettings().getNextEpisodeTimer() * 1000, 1000L, episodeState, a + 1).start();
                        }

                    }
                } else {
                    bth2.onBackPressed();
                }

                return;
            case 18:
                final EasyPlexMainPlayer th = this.player;
                ResourceState resourceState = (ResourceState)o;
                // A fresh MediaListAdapter receives the emitted media list before the shuffle
                // below.
                th.mediaListAdapter = new MediaListAdapter();
                th.mediaListAdapter.items = resourceState.getMediaList();
                th.mediaListAdapter.notifyDataSetChanged();

                // Collections.shuffle reorders the list that getMediaList returns, in place.
                Collections.shuffle(resourceState.getMediaList());
                // Details are requested for the first item's id, converted to a string and sent
                // with the settings' API key. When items is null, the id sent is "0".
                th.viewModel.loadMediaDetails(String.valueOf(((th.mediaListAdapter.items != null) ?
                        th.mediaListAdapter.items.get(0).getId() : Integer.valueOf(0))), th.settingsManager
                        .getSettings().apiKey);

                // Each kind-18 emission replaces the player's kind-19 observer on mediaDetails, which
                // lands in the default branch.
                th.viewModel.mediaDetails.removeObservers(th);
                th.viewModel.mediaDetails.observe(th, new PlayerObserver(th, 19));
                return;
            default:

                final EasyPlexMainPlayer bth3 = this.player;
                final Media upNextMedia = (Media)o;
                // Any running countdown is cancelled before a new UpNextTimer2 replaces it, so the
                // old timer stops driving the up-next panel.
                if (null != bth3.upNextTimer) {
                    bth3.upNextTimer.cancel();
                }
                bth3.upNextTimer = new UpNextTimer2(bth3, bth3.settingsManager.getSettings().getNextEpisodeTimer() * 1000L, 1000L, upNextMedia)
                        .start();


                return;
        }
    }

    /**
     * The caller must choose kind to match the value type of the LiveData being observed. Nothing
     * here checks that pairing.
     */
    public PlayerObserver(EasyPlexMainPlayer player, int kind) {
        this.kind = kind;

        this.player = player;
    }
}
