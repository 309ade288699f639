/*
 * Ties one click on a quality or source button to starting a stream, then hides the dialog that
 * holds the button. Each of seven constructors fixes a kind from 0 to 6 and stores a handler, an
 * episode or media item, a list of QualityOption entries and two integers. onClick casts target
 * back to the type that matches the kind. The meaning of index and position depends on the kind.
 * In every branch the stream call runs first and dialog.hide() runs after it.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.episodes.EpisodeItem;
import episodes.ItemListResult;
import responses.MediaResponse;
import quality.QualityOption;
import app.settings.UserSettings;
import app.ui.AnimeUtils;
import app.ui.actions.MediaDetailsController.MediaDetailsCallbacks;
import app.ui.actions.MediaDetailsController.MediaDetailsCallbacks.AnimeSourceWrapper;
import app.ui.dialogs.EpisodeDialogPresenter;
import app.ui.actions.EpisodeDialogs.EpisodeHandler.ItemClickHandler;
import app.ui.lists.ListDialogs.ListHolder.ListClickHandler;
import medialist.MediaListHost.DetailsNavigator;
import medialist.MediaListHost.DetailsNavigator.SerieSourceWrapper;

import com.najlepsieonlinefilmy.data.local.entity.Media;

import java.util.ArrayList;

public final class DialogClickListener implements View.OnClickListener {
    // Set by the constructor that was used; picks the action run in onClick.
    public final int kind;
    /**
     * The handler's type matches kind. It is stored as Object so that one field serves all seven
     * constructors, and onClick casts it back.
     */
    public final Object target;
    /**
     * Holds an EpisodeItem for kinds 0, 1, 4 and 5, and a Media for kinds 2, 3 and 6.
     */
    public final Object item;
    /**
     * The QualityOption entries the dialog was built from. The list is a raw type, so every get in
     * onClick is cast.
     */
    public final ArrayList items;
    /**
     * For kinds 0, 1, 4 and 5 this picks the entry in the episode's getVideos(). For kinds 2, 3
     * and 6 it picks the QualityOption in items.
     */
    public final int index;
    /**
     * For kinds 0, 1, 4 and 5 this picks the QualityOption in items. For kind 2 it is passed
     * straight to startStream. For kinds 3 and 6 it picks the entry in the media's getVideos().
     */
    public final int position;
    public final Dialog dialog;

    public DialogClickListener(AdsManager.ClickHandler.QualityCallback qualityCallback, EpisodeItem episodeItem, int i2, ArrayList arrayList, int i3, Dialog dialog) {
        kind = 0;
        target = qualityCallback;
        item = episodeItem;
        index = i2;
        items = arrayList;
        position = i3;
        this.dialog = dialog;
    }

    public DialogClickListener(QualityChoiceCallbackThree qualityChoiceCallbackThree, EpisodeItem episodeItem, int i2, ArrayList arrayList, int i3, Dialog dialog) {
        kind = 1;
        target = qualityChoiceCallbackThree;
        item = episodeItem;
        index = i2;
        items = arrayList;
        position = i3;
        this.dialog = dialog;
    }

    /**
     * The media constructors take the list before the two integers, while the episode constructors
     * take index before the list. Callers must match each order exactly.
     */
    public DialogClickListener(AnimeSourceWrapper animeSourceWrapper, Media media, ArrayList arrayList, int i2, int i3, Dialog dialog) {
        kind = 2;
        target = animeSourceWrapper;
        item = media;
        items = arrayList;
        index = i2;
        position = i3;
        this.dialog = dialog;
    }

    public DialogClickListener(SerieSourceWrapper serieSourceWrapper, Media media, ArrayList arrayList, int i2, int i3, Dialog dialog) {
        kind = 3;
        target = serieSourceWrapper;
        item = media;
        items = arrayList;
        index = i2;
        position = i3;
        this.dialog = dialog;
    }

    public DialogClickListener(ItemClickHandler itemClickHandler, EpisodeItem episodeItem, int i2, ArrayList arrayList, int i3, Dialog dialog) {
        kind = 4;
        target = itemClickHandler;
        item = episodeItem;
        index = i2;
        items = arrayList;
        position = i3;
        this.dialog = dialog;
    }

    public DialogClickListener(EpisodeDialogPresenter episodeDialogPresenter, EpisodeItem episodeItem, int i2, ArrayList arrayList, int i3, Dialog dialog) {
        kind = 5;
        target = episodeDialogPresenter;
        item = episodeItem;
        index = i2;
        items = arrayList;
        position = i3;
        this.dialog = dialog;
    }

    /**
     * The arguments come in the order list, index, media, position. onClick reaches this kind
     * through its default branch.
     */
    public DialogClickListener(ListClickHandler listClickHandler, ArrayList arrayList, int i2, Media media, int i3, Dialog dialog) {
        kind = 6;
        target = listClickHandler;
        items = arrayList;
        index = i2;
        item = media;
        position = i3;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // kind is final and set only by the constructors. A kind outside 0 to 5 can therefore only
        // be 6, which is the one case where the default branch's cast to ListClickHandler matches.
        switch (kind) {
            // Example: with position 1 and index 0, the URL of the second quality option is sent
            // together with the episode's first video entry.
            case 0: {
                ((AdsManager.ClickHandler.QualityCallback)target).owner.onEpisodeStreamSelected((EpisodeItem)item, index, ((QualityOption) items.get(position)).url, ((ItemListResult) ((EpisodeItem)item).getVideos().get(index)));
                dialog.hide();
                return;
            }
            case 1: {
                ((QualityChoiceCallbackThree)target).owner.onEpisodeStreamSelected((EpisodeItem)item, index, ((QualityOption) items.get(position)).url, ((ItemListResult) ((EpisodeItem)item).getVideos().get(index)));
                dialog.hide();
                return;
            }
            case 2: {
                // The URL and the label both come from the same quality entry at index. position
                // is forwarded unchanged.
                MediaDetailsCallbacks.startStream(((AnimeSourceWrapper)target).outer, (Media)item, ((QualityOption) items.get(index)).url, ((QualityOption) items.get(index)).label, position);
                dialog.hide();
                return;
            }
            case 3: {
                // The server name is read from the media's video entry at position, not from the
                // chosen quality.
                DetailsNavigator.startStream(((SerieSourceWrapper)target).parent, (Media)item, ((QualityOption) items.get(index)).url, ((MediaResponse) ((Media)item).getVideos().get(position)).getServer());
                dialog.hide();
                return;
            }
            // Kinds 4 and 5 build the same arguments as kinds 0 and 1 but report through
            // onItemStreamSelected instead.
            case 4: {
                ((ItemClickHandler)target).owner.onItemStreamSelected((EpisodeItem)item, index, ((QualityOption) items.get(position)).url, ((ItemListResult) ((EpisodeItem)item).getVideos().get(index)));
                dialog.hide();
                return;
            }
            case 5: {
                ((EpisodeDialogPresenter)target).owner.onItemStreamSelected((EpisodeItem)item, index, ((QualityOption) items.get(position)).url, ((ItemListResult) ((EpisodeItem)item).getVideos().get(index)));
                dialog.hide();
                return;
            }
            default: {
                // The context comes through the handler's owner.owner chain. The stream starts
                // with the quality URL at index and the media's video entry at position.
                Context context = ((ListClickHandler)target).owner.owner.context;
                String url = ((QualityOption) items.get(index)).url;
                UserSettings settings = ((ListClickHandler)target).owner.owner.settings;
                AnimeUtils.startMediaStream(context, url, (Media)item, ((MediaResponse) ((Media)item).getVideos().get(position)));
                dialog.hide();
                return;
            }
        }
    }
}
