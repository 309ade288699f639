/*
 * Does the same as SourceClickListenerOne but is owned by a QualityChoiceCallbackThree. It picks
 * openEpisodeStream for kind 0, openEpisodeStreamAlternate for kind 1 and
 * openEpisodeStreamFallback otherwise. It passes the URL at index, the episode, and the context
 * and settings found through owner.owner.owner, then hides the dialog.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.view.View;

import app.episodes.EpisodeItem;
import quality.QualityOption;
import app.ui.AnimeUtils;

import java.util.ArrayList;

public final class SourceClickListenerTwo implements View.OnClickListener {
    public final int kind;
    public final QualityChoiceCallbackThree owner;
    public final ArrayList items;
    public final int index;
    public final EpisodeItem source;
    public final Dialog dialog;

    public SourceClickListenerTwo(QualityChoiceCallbackThree qualityChoiceCallbackThree, ArrayList arrayList, int i2, EpisodeItem episodeItem, Dialog dialog, int playerKind) {
        kind = playerKind;
        owner = qualityChoiceCallbackThree;
        items = arrayList;
        index = i2;
        source = episodeItem;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Values other than 0 and 1, including negatives, fall through to the fallback opener.
        switch (kind) {
            case 0: {
                AnimeUtils.openEpisodeStream((owner.owner.owner.context), (((QualityOption) items.get(index)).url), (source), (owner.owner.owner.settings));
                // hide() runs after the open call, so an exception there leaves the dialog
                // visible.
                dialog.hide();
                return;

            } case 1: {
                AnimeUtils.openEpisodeStreamAlternate((owner.owner.owner.context), (((QualityOption) items.get(index)).url), (source), (owner.owner.owner.settings));
                dialog.hide();
                return;

            } default: {
                AnimeUtils.openEpisodeStreamFallback((owner.owner.owner.context), (((QualityOption) items.get(index)).url), (source), (owner.owner.owner.settings));
                dialog.hide();
                return;
            }
        }
    }
}
