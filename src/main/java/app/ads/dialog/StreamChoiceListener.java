/*
 * Reacts to a quality tapped in a stream list dialog. It either starts playback at once or, when
 * the user's settings turn the player picker on, opens a bottom sheet with web cast, two external
 * player rows and the in-app player for that quality. Each constructor stores its caller in holder
 * and sets event. onClick switches on event, so one flow runs through different holder chains to
 * reach the settings, the context and the playback entry point. Serie callers first try to send
 * the stream to a connected cast session. Each sheet row gets its own listener carrying the same
 * list, index and history, and that listener finishes the action.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.Session;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.animes.AnimeAdapterHolder;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import com.najlepsieonlinefilmy.ui.animes.AnimeSourceHolder;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieSourceHolder;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieStreamHolder;

import java.util.ArrayList;

import resources.ResourceState;
import seriedialogs.SerieStreamClickListener;
import seriedialogs.SourceClickHandler;
import app.ads.dialog.DialogDismissListener;
import quality.QualityOption;
import playback.CastMenuHandlerB;
import playback.CastMenuHandlerD;
import playback.ChoiceClickListener;
import playback.PlaybackAdSource;
import playback.SourceClickListener;
import app.ui.actions.SerieChoiceListener;

/**
 * opens activity to stream media
 *
 */
public final class StreamChoiceListener implements DialogInterface.OnClickListener {

    /**
     * The constructor sets this and only onClick reads it, to pick the branch and the type that
     * holder is cast to. It has to match holder's real type, or the cast throws
     * ClassCastException.
     */
    public Source event;

    /**
     * Holds the caller that built this listener. Its fields lead to the settings manager, the
     * context the sheet is built on, and the playback entry point.
     */
    public Object holder;
    /**
     * This resource goes to playback, to casting and to the in-app row listener.
     */
    public ResourceState source;
    /**
     * This history entry is passed unchanged to the playback call or to the sheet rows.
     */
    public History history;
    /**
     * Holds the qualities shown in the list, indexed by the tapped position. A which outside the
     * list makes get throw IndexOutOfBoundsException.
     */
    public ArrayList<QualityOption> items;
    /**
     * Only the two cast handler constructors set this, and it is passed to their row listeners.
     * For every other event it stays null.
     */
    public CharSequence[] desc;

    /**
     * Only the anime and serie constructors set this; the cast handler branches never read it.
     */
    public Media media;



    /**
     * which is the position tapped in the list. Example: tapping the third quality gives which 2,
     * and the branches read items.get(2).url.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every constructor sets event, so the switch never sees null. Arrow cases do not fall
        // through, so one branch runs per tap.
        switch (event){
            case ANIME_ADAPTER_HOLDER -> {
                AnimeAdapterHolder holder = (AnimeAdapterHolder) this.holder;
                ArrayList<QualityOption> items_ = items;
                History history_ = history;
                ResourceState source_ = this.source;
                Media media_ = media;

                // An isPickerEnabled() of 1 shows a sheet where a player is picked per tap; any other
                // value starts the details activity with the chosen URL at once.
                if (holder.adapter.outer.settingsManager.getSettings().isPickerEnabled() == 1) {


                    // The sheet is built on holder.adapter.outer, the same object the else branch
                    // passes to startPlayback.
                    Dialog dialog2 = new Dialog(holder.adapter.outer);
                    // The window feature has to be requested before setContentView; Android throws
                    // if a feature is requested after content is added.
                    dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog2.setContentView(R.layout.dialog_bottom_stream);
                    // Because the sheet is not cancelable, back presses and outside taps do not
                    // close it. Only bt_close or a row listener that is given dialog2 can close
                    // it.
                    dialog2.setCancelable(false);
                    // A transparent window background leaves only the layout's own views visible.
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // lp starts as a copy of the window's current attributes, so applying it
                    // changes only gravity, width and height.
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog2.getWindow().getAttributes());
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlc = dialog2.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = dialog2.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexPlayer = dialog2.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = dialog2.findViewById(R.id.webCast);
                    // webCast is the only row whose listener gets no reference to the sheet.
                    webCast.setOnClickListener(new AdChooserClickListener(holder, items_, which, history_));
                    // vlc and mxPlayer use the same listener type and differ only in the last
                    // argument, 0 or 1.
                    vlc.setOnClickListener(new ExternalPlayerClickListener(holder, items_, which, history_, dialog2, 0));
                    mxPlayer.setOnClickListener(new ExternalPlayerClickListener(holder, items_, which, history_, dialog2, 1));
                    // The in-app row also receives the resource and media, which the external
                    // player rows do not get.
                    easyplexPlayer.setOnClickListener(new MediaChoiceClickListener(holder, items_, which, history_, source_, media_, dialog2));
                    // lp is applied right after show, so the bottom, full-size layout acts on the
                    // displayed window.
                    dialog2.show();
                    dialog2.getWindow().setAttributes(lp);
                    // bt_close closes the sheet through DialogDismissListener. Each branch passes
                    // a different number with it.
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog2, 4));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(lp);
                } else {
                    // With the picker off, the URL of the tapped quality goes straight to
                    // startPlayback; for example, which 0 plays items_.get(0).url.
                    AnimeDetailsActivity.startPlayback(holder.adapter.outer, items_.get(which).url, history_,source_, media_);
                }
            }
            // Same flow as ANIME_ADAPTER_HOLDER, except that SourceClickListener2 handles the
            // vlc and mxPlayer rows.
            case ANIME_ADAPTER_HOLDER_SOURCE -> {
                AnimeSourceHolder holder = (AnimeSourceHolder) this.holder;
                ArrayList<QualityOption> items_ = items;
                History history_ = history;
                ResourceState source_ = this.source;
                Media media_ = media;

                // Here the settings are reached through holder.wrapper.outer instead of
                // holder.adapter.outer.
                if (holder.wrapper.outer.settingsManager.getSettings().isPickerEnabled() == 1) {


                    // Built on holder.wrapper.outer, which is also the context passed to
                    // startPlayback in the else branch.
                    Dialog dialog2 = new Dialog(holder.wrapper.outer);
                    dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog2.setContentView(R.layout.dialog_bottom_stream);
                    dialog2.setCancelable(false);
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog2.getWindow().getAttributes());
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlc = dialog2.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = dialog2.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexPlayer = dialog2.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = dialog2.findViewById(R.id.webCast);
                    webCast.setOnClickListener(new AdChooserClickListener(holder, items_, which, history_));
                    // SourceClickListener2 takes the same arguments as ExternalPlayerClickListener
                    // in the branch above: 0 for vlc and 1 for mxPlayer.
                    vlc.setOnClickListener(new SourceClickListener2(holder, items_, which, history_, dialog2, 0));
                    mxPlayer.setOnClickListener(new SourceClickListener2(holder, items_, which, history_, dialog2, 1));
                    easyplexPlayer.setOnClickListener(new MediaChoiceClickListener(holder, items_, which, history_, source_, media_, dialog2));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(lp);
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog2, 5));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(lp);
                } else {
                    AnimeDetailsActivity.startPlayback(holder.wrapper.outer, items_.get(which).url, history_,source_, media_);
                }
            }
            case SERIE_STREAM_HOLDER -> {
                SerieStreamHolder holder = (SerieStreamHolder) this.holder;
                ResourceState source_ = this.source;
                ArrayList<QualityOption> items_ = items;
                History history_ = history;
                Media media_ = media;
                // Serie holders check for casting first. When a session exists and session.isConnected()
                // returns true, the URL goes to holder.inner.cast and no player sheet is shown. A
                // null session goes straight to the player choice.
                Session session = holder.inner.outer.castSession;
                if (session != null &&
                        session.isConnected()){
                    // The cast call receives only the resource and the URL; history and media are
                    // not passed on this path.
                    holder.inner.cast(source_, items_.get(which).url);
                } else {

                    if (holder.inner.outer.settingsManager.getSettings().isPickerEnabled() == 1) {


                        // The sheet is built on holder.inner.outer, the same object whose
                        // castSession was checked above.
                        Dialog dialog2 = new Dialog(holder.inner.outer);
                        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog2.setContentView(R.layout.dialog_bottom_stream);
                        dialog2.setCancelable(false);
                        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(dialog2.getWindow().getAttributes());
                        lp.gravity = Gravity.BOTTOM;
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                        LinearLayout vlc = dialog2.findViewById(R.id.vlc);
                        LinearLayout mxPlayer = dialog2.findViewById(R.id.mxPlayer);
                        LinearLayout easyplexPlayer = dialog2.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCast = dialog2.findViewById(R.id.webCast);
                        // All three non-app rows use SerieStreamClickListener and are told apart
                        // by 0 for webCast, 1 for vlc and 2 for mxPlayer. None of them receives
                        // history_.
                        webCast.setOnClickListener(new SerieStreamClickListener(holder, source_, items_, which, dialog2, 0));
                        vlc.setOnClickListener(new SerieStreamClickListener(holder, source_, items_, which, dialog2, 1));
                        mxPlayer.setOnClickListener(new SerieStreamClickListener(holder, source_, items_, which, dialog2, 2));
                        easyplexPlayer.setOnClickListener(new MediaChoiceClickListener(holder, items_, which, history_, source_, media_, dialog2));
                        dialog2.show();
                        dialog2.getWindow().setAttributes(lp);
                        dialog2.findViewById(R.id.bt_close).setOnClickListener(new app.ads.dialog.DialogDismissListener(dialog2, 27));
                        dialog2.show();
                        dialog2.getWindow().setAttributes(lp);
                    } else {
                        // Serie callers start playback through SerieDetailsActivity.startPlayback
                        // instead of the anime activity.
                        SerieDetailsActivity.startPlayback(holder.inner.outer, items_.get(which).url, history_,source_, media_);
                    }
                }
            }
            case SERIE_SOURCE_HOLDER -> {
                SerieSourceHolder holder = (SerieSourceHolder) this.holder;
                ResourceState source_ = this.source;
                ArrayList<QualityOption> items_ = items;
                History history_ = history;
                Media media_ = media;

                // This is the same cast-first check as SERIE_STREAM_HOLDER: a connected session
                // takes the URL and no sheet is built.
                Session session = holder.inner.outer.castSession;
                if (session != null &&
                        session.isConnected()){
                    holder.inner.cast(source_, items_.get(which).url);
                } else {
                    if (holder.inner.outer.settingsManager.getSettings().isPickerEnabled() == 1) {

                        Dialog dialog2 = new Dialog(holder.inner.outer);
                        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog2.setContentView(R.layout.dialog_bottom_stream);
                        dialog2.setCancelable(false);
                        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(dialog2.getWindow().getAttributes());
                        lp.gravity = Gravity.BOTTOM;
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                        LinearLayout vlc = dialog2.findViewById(R.id.vlc);
                        LinearLayout mxPlayer = dialog2.findViewById(R.id.mxPlayer);
                        LinearLayout easyplexPlayer = dialog2.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCast = dialog2.findViewById(R.id.webCast);
                        // Here webCast gets SerieChoiceListener together with the sheet. vlc and
                        // mxPlayer get SourceClickHandler with history_, told apart by 0 and 1.
                        webCast.setOnClickListener(new SerieChoiceListener(holder, source_, items_, which, dialog2));
                        vlc.setOnClickListener(new SourceClickHandler(holder, items_, which, history_, dialog2, 0));
                        mxPlayer.setOnClickListener(new SourceClickHandler(holder, items_, which, history_, dialog2, 1));
                        easyplexPlayer.setOnClickListener(new MediaChoiceClickListener(holder, items_, which, history_, source_, media_, dialog2));
                        dialog2.show();
                        dialog2.getWindow().setAttributes(lp);
                        dialog2.findViewById(R.id.bt_close).setOnClickListener(new app.ads.dialog.DialogDismissListener(dialog2, 28));
                        dialog2.show();
                        dialog2.getWindow().setAttributes(lp);
                    } else {
                        SerieDetailsActivity.startPlayback(holder.inner.outer, items_.get(which).url, history_,source_, media_);
                    }
                }
            }
            case CAST_MENU_HANDLER_B -> {
                CastMenuHandlerB holder = (CastMenuHandlerB) this.holder;
                ArrayList<QualityOption> items_ = items;
                CharSequence[] desc_ = desc;
                ResourceState source_ = this.source;
                History history_ = history; 

                // Cast handlers reach the settings and the context through holder.keys.source and
                // carry no Media, so their rows receive desc_ instead.
                if (holder.keys.source.settingsProvider.getSettings().isPickerEnabled() == 1) {


                    Dialog dialog2 = new Dialog(holder.keys.source.context);
                    dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog2.setContentView(R.layout.dialog_bottom_stream);
                    dialog2.setCancelable(false);
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog2.getWindow().getAttributes());
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlc = dialog2.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = dialog2.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexPlayer = dialog2.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = dialog2.findViewById(R.id.webCast);
                    // In this branch AdChooserClickListener takes desc_ where the anime branches
                    // pass history_.
                    webCast.setOnClickListener(new AdChooserClickListener(holder, items_, which, desc_));
                    vlc.setOnClickListener(new SourceClickListener(holder, items_, which, desc_, dialog2, 0));
                    mxPlayer.setOnClickListener(new SourceClickListener(holder, items_, which, desc_, dialog2, 1));
                    // The in-app row reuses StreamActionListener. Its CAST_MENU_HANDLER_B branch
                    // calls playAt with the same keys, resource, history and URL as the picker-off
                    // path below, then hides this sheet.
                    easyplexPlayer.setOnClickListener(new StreamActionListener(holder, source_, history_, items_, which, dialog2));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(lp);
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog2, 21));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(lp);
                } else {
                    // playAt receives a fixed 0 as its fourth argument and the URL of the tapped
                    // quality.
                    PlaybackAdSource.PlaybackAdSourceKeys.playAt(holder.keys, source_, history_,0,items_.get(which).url);
                }
            }
            case CAST_MENU_HANDLER_D -> {
                CastMenuHandlerD holder = (CastMenuHandlerD) this.holder;
                ArrayList<QualityOption> items_ = items;
                CharSequence[] desc_ = desc;
                ResourceState source_ = this.source;
                History history_ = history;

                // This mirrors CAST_MENU_HANDLER_B, but ChoiceClickListener serves the vlc and
                // mxPlayer rows and playback goes through play instead of playAt.
                if (holder.keys.source.settingsProvider.getSettings().isPickerEnabled() == 1) {

                    Dialog dialog2 = new Dialog(holder.keys.source.context);
                    dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog2.setContentView(R.layout.dialog_bottom_stream);
                    dialog2.setCancelable(false);
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog2.getWindow().getAttributes());
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlc = dialog2.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = dialog2.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexPlayer = dialog2.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = dialog2.findViewById(R.id.webCast);
                    webCast.setOnClickListener(new AdChooserClickListener(holder, items_, which, desc_));
                    vlc.setOnClickListener(new ChoiceClickListener(holder, items_, which, desc_, dialog2, 0));
                    mxPlayer.setOnClickListener(new ChoiceClickListener(holder, items_, which, desc_, dialog2, 1));
                    // StreamActionListener's CAST_MENU_HANDLER_D branch calls play, matching the
                    // picker-off call below.
                    easyplexPlayer.setOnClickListener(new StreamActionListener(holder, source_, history_, items_, which, dialog2));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(lp);
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog2, 24));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(lp);
                } else {
                    PlaybackAdSource.PlaybackAdSourceKeys.play(holder.keys, source_, history_,0,items_.get(which).url);
                }
            }
        }
    }


    /**
     * For anime adapter callers, the settings and the sheet's context come from
     * holder.adapter.outer.
     */
    public StreamChoiceListener(
            AnimeAdapterHolder holder, ArrayList<QualityOption> items_,
            History history_, ResourceState source_, Media media_) {
        event = Source.ANIME_ADAPTER_HOLDER;
        this.holder = holder;
        items = items_;
        history = history_;
        source = source_;
        media = media_;
    }

    public StreamChoiceListener(
            AnimeSourceHolder holder, ArrayList<QualityOption> items_,
            History history_, ResourceState source_, Media media_) {
        event = Source.ANIME_ADAPTER_HOLDER_SOURCE;
        this.holder = holder;
        items = items_;
        history = history_;
        source = source_;
        media = media_;
    }


    /**
     * The serie constructors take source before items, unlike the anime ones. Both serie kinds
     * leave desc null.
     */
    public StreamChoiceListener(
            SerieStreamHolder holder, ResourceState source_, ArrayList<QualityOption> items_,
            History history_, Media media_) {
        event = Source.SERIE_STREAM_HOLDER;
        this.holder = holder;
        source = source_;
        items = items_;
        history = history_;
        media = media_;
    }

    public StreamChoiceListener(
            SerieSourceHolder holder, ResourceState source_, ArrayList<QualityOption> items_,
            History history_, Media media_) {
        event = Source.SERIE_SOURCE_HOLDER;
        this.holder = holder;
        source = source_;
        items = items_;
        history = history_;
        media = media_;
    }


    /**
     * The cast handler constructors carry desc but no Media, so media stays null.
     */
    public StreamChoiceListener(
            CastMenuHandlerD holder, ArrayList<QualityOption> items_,
            CharSequence[] desc_, ResourceState source_, History history_) {
        event = Source.CAST_MENU_HANDLER_D;
        this.holder = holder;
        items = items_;
        desc = desc_;
        source = source_;
        history = history_;
    }

    public StreamChoiceListener(
            CastMenuHandlerB holder, ArrayList<QualityOption> items_,
            CharSequence[] desc_, ResourceState source_, History history_) {
        event = Source.CAST_MENU_HANDLER_B;
        this.holder = holder;
        items = items_;
        desc = desc_;
        source = source_;
        history = history_;
    }


    /**
     * Each constructor has its own constant. This enum is a separate type from
     * StreamActionListener.Source, even though some of the names match.
     */
    enum Source {
        ANIME_ADAPTER_HOLDER,
        ANIME_ADAPTER_HOLDER_SOURCE,
        SERIE_STREAM_HOLDER,
        SERIE_SOURCE_HOLDER,
        CAST_MENU_HANDLER_B,
        CAST_MENU_HANDLER_D
    }


}
