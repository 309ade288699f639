/*
 * Handles a tap on the in-app player row of a stream chooser: it starts or forwards playback of
 * the chosen quality, then closes that chooser. Each constructor records in event which caller
 * built it and packs that caller's arguments into the shared untyped fields. onClick switches on
 * event, casts the fields back to the types that constructor stored, and calls the matching
 * playback routine. The casts only hold if a field keeps the same kind of value in a constructor
 * and in its case; a mismatch throws ClassCastException at tap time.
 */
package app.ads.dialog;

import app.ui.AnimeUtils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import java.util.ArrayList;
import java.util.List;

import resources.ResourceState;
import app.ui.actions.MediaDetailsController;
import quality.QualityOption;
import app.episodes.EpisodeItem;
import medialist.MediaListHost;
import playback.CastMenuHandlerB;
import playback.CastMenuHandlerD;
import playback.HistoryHolder;
import playback.PlaybackAdSource;
import responses.MediaResponse;
import app.settings.UserSettings;

public final class StreamActionListener implements View.OnClickListener {
    /**
     * Each constructor sets this once and nothing changes it afterwards. It picks the branch of
     * onClick, and so decides how every other field is read.
     */
    public Source event;

    /**
     * This is the which index passed to every constructor. Most cases use it to index the quality
     * list; ADS_MANAGER hands it to showChoice instead, and HISTORY_HOLDER gives it to playFirst
     * as a separate argument.
     */
    public int source;
    /**
     * Holds the caller: an AdsManager, one of the two wrappers, a cast menu handler or a
     * HistoryHolder, depending on event.
     */
    public Object source_;
    /**
     * Holds an EpisodeItem for ADS_MANAGER and the quality list for every other event.
     */
    public Object source__;
    /**
     * Holds the chooser dialog. ADS_MANAGER dismisses it; every other case only hides it, and a
     * hidden Dialog can still be shown again.
     */
    public Dialog source___;

    /**
     * Holds the episode number String for ADS_MANAGER, the Media for both wrappers and
     * HISTORY_HOLDER, and the ResourceState for both cast handlers.
     */
    public Object items;

    /**
     * Holds the quality List for ADS_MANAGER and the MediaResponse for both wrappers. The cast and
     * history constructors leave it null.
     */
    public Object mediaResponse;
    /**
     * Only the two cast constructors and the history constructor set this; for the other events it
     * stays null.
     */
    public History history_;


    /**
     * In this form the tap plays nothing itself. The episode, number, quality list and index go
     * back to AdsManager.showChoice.
     */
    public StreamActionListener(AdsManager holder, EpisodeItem item, String episodeNum,  List<QualityOption> items_, int which, Dialog dialog) {
        event = Source.ADS_MANAGER;
        source = which;
        source_ = holder;
        source__ = item;
        source___ = dialog;
        items = episodeNum;
        mediaResponse = items_;

    }

    public StreamActionListener(
            MediaListHost.DetailsNavigator.SerieSourceWrapper holder, ArrayList<QualityOption> items_, int which,
            Media media_,
            MediaResponse mediaResponse_,
            Dialog dialog) {
        event = Source.ANIME_ADAPTER_HOLDER;
        source = which;
        source_ = holder;
        source__ = items_;
        source___ = dialog;
        items = media_;
        mediaResponse = mediaResponse_;
    }

    public StreamActionListener(
            MediaDetailsController.MediaDetailsCallbacks.AnimeSourceWrapper holder, ArrayList<QualityOption> items_, int which,
            Media media_,
            MediaResponse mediaResponse_,
            Dialog dialog) {
        event = Source.ANIME_ADAPTER_HOLDER_SOURCE;
        source = which;
        source_ = holder;
        source__ = items_;
        source___ = dialog;
        items = media_;
        mediaResponse = mediaResponse_;
    }

    public StreamActionListener(
            CastMenuHandlerD holder, ResourceState item, History history, ArrayList<QualityOption> items_, int which,
            Dialog dialog) {
        event = Source.CAST_MENU_HANDLER_D;
        source = which;
        source_ = holder;
        source__ = items_;
        source___ = dialog;
        items = item;
        history_ = history;
    }

    public StreamActionListener(
            CastMenuHandlerB holder, ResourceState item, History history, ArrayList<QualityOption> items_, int which,
            Dialog dialog) {
        event = Source.CAST_MENU_HANDLER_B;
        source = which;
        source_ = holder;
        source__ = items_;
        source___ = dialog;
        items = item;
        history_ = history;
    }

    public StreamActionListener(
            HistoryHolder holder, Media item_, int which, History historyEntry, ArrayList<QualityOption> qualityChoices, Dialog dialog) {
        event = Source.HISTORY_HOLDER;
        source = which;
        source_ = holder;
        source__ = qualityChoices;
        source___ = dialog;
        items = item_;
        history_ = historyEntry;
    }


    @Override
    public void onClick(View v) {
        // Arrow-form cases do not fall through, so exactly one branch runs per tap. Every
        // constructor sets event, so the switch never sees null.
        switch (event){
            case ADS_MANAGER -> {
                AdsManager holder = (AdsManager) source_;
                EpisodeItem item = (EpisodeItem) source__;
                String episodeNum = (String) items;
                List<QualityOption> items_ = (List<QualityOption>) mediaResponse;
                int which =  source;
                Dialog dialog = source___;

                // showChoice is called before the dialog is dismissed, so it runs while the
                // chooser is still showing.
                holder.showChoice(item, episodeNum, items_, which);
                dialog.dismiss();

            }
            case ANIME_ADAPTER_HOLDER -> {
                MediaListHost.DetailsNavigator.SerieSourceWrapper holder = (MediaListHost.DetailsNavigator.SerieSourceWrapper) source_;
                ArrayList<QualityOption> items_ = (ArrayList<QualityOption>) source__;
                int which =  source;
                Media media_ = (Media) items;
                MediaResponse mediaResponse_ = (MediaResponse) mediaResponse;
                Dialog dialog = source___;

                // The context comes from the wrapper's parent host. Example: with three qualities
                // and which 1, the second entry's url is opened. An index outside the list makes
                // get throw IndexOutOfBoundsException.
                Context context = holder.parent.host.context;
                String url = items_.get(which).url;
                UserSettings settings = holder.parent.host.settings;
                AnimeUtils.open(
                        context,
                        url,
                        media_,
                        mediaResponse_
                );
                dialog.hide();
            }
            case ANIME_ADAPTER_HOLDER_SOURCE -> {
                MediaDetailsController.MediaDetailsCallbacks.AnimeSourceWrapper holder = (MediaDetailsController.MediaDetailsCallbacks.AnimeSourceWrapper) source_;
                ArrayList<QualityOption> items_ = (ArrayList<QualityOption>) source__;
                int which =  source;
                Media media_ = (Media) items;
                MediaResponse mediaResponse_ = (MediaResponse) mediaResponse;
                Dialog dialog = source___;

                // This follows the same steps as ANIME_ADAPTER_HOLDER, except that the context is
                // reached through holder.outer.controller.
                Context context = holder.outer.controller.context;
                String url = items_.get(which).url;
                UserSettings settings = holder.outer.controller.settings;
                AnimeUtils.open(
                        context,
                        url,
                        media_,
                        mediaResponse_
                );
                dialog.hide();
            }
            case CAST_MENU_HANDLER_D -> {
                CastMenuHandlerD holder = (CastMenuHandlerD) source_;
                ResourceState source2_ = (ResourceState) items;
                ArrayList<QualityOption> items_ = (ArrayList<QualityOption>) source__;
                int which =  source;
                History history = (History) this.history_;
                Dialog dialog = source___;

                // This is the same play call, with a fixed 0 as the fourth argument, that
                // StreamChoiceListener makes for CastMenuHandlerD when the player picker is off.
                PlaybackAdSource.PlaybackAdSourceKeys.play(holder.keys, source2_, history,0,items_.get(which).url);
                dialog.hide();
            }
            case CAST_MENU_HANDLER_B -> {
                CastMenuHandlerB holder = (CastMenuHandlerB) source_;
                ResourceState source2_ = (ResourceState) items;
                ArrayList<QualityOption> items_ = (ArrayList<QualityOption>) source__;
                int which =  source;
                History history = (History) this.history_;
                Dialog dialog = source___;

                // This matches the CAST_MENU_HANDLER_D branch except that it calls playAt, as
                // StreamChoiceListener's CastMenuHandlerB branch does.
                PlaybackAdSource.PlaybackAdSourceKeys.playAt(holder.keys, source2_, history,0,items_.get(which).url);
                dialog.hide();
            }
            case HISTORY_HOLDER -> {
                HistoryHolder holder = (HistoryHolder) source_;
                Media media_ = (Media) items;
                int which =  source;
                History history = (History) this.history_;
                // An empty qualityChoices list makes the get(0) below throw
                // IndexOutOfBoundsException.
                ArrayList<QualityOption> qualityChoices = (ArrayList<QualityOption>) source__;
                Dialog dialog = source___;

                // The sheet is offered for a single quality, so its first entry is played; which is
                // the index of the movie's stream the quality belongs to.
                PlaybackAdSource.PlaybackAdSourceKeys.playFirst(holder.keys, media_, which, history, qualityChoices.get(0).url);
                dialog.hide();
            }
        }
    }

    /**
     * Each constructor has its own constant, and the constant decides how onClick casts the
     * untyped fields.
     */
    enum Source {
        ANIME_ADAPTER_HOLDER,
        ANIME_ADAPTER_HOLDER_SOURCE,
        CAST_MENU_HANDLER_D,
        CAST_MENU_HANDLER_B,
        HISTORY_HOLDER,
        ADS_MANAGER
    }
}
