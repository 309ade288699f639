/*
 * A single listener class serves five click sites. Each constructor stores a kind code with an
 * owner and an item, and onClick casts them back according to that kind. Kinds 0, 1 and 4 all go
 * through openSettings and close their dialog. Kind 2 hands a Media to
 * MediaPagedAdapter.openDetails. Kind 3 rebuilds the player's current MediaSourceBuilder around
 * the tapped stream and swaps it in.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;
import com.najlepsieonlinefilmy.ui.settings.SettingsActivity;

import app.listeners.MediaListAdapter2;
import app.listeners.InterstitialMediaAdapter;
import app.paging.MediaPagedAdapter;
import app.ui.actions.ChosenMediaAdapter;
import app.ui.actions.EpisodeDialogs;
import responses.MediaResponse;
import stream.MediaSourceBuilder;

/**
 * Click listener of the "Go Pro" buttons of the premium dialogs (settings, where the plans are,
 * then the dialog closes) and of two rows: a chosen title opens its details screen, a stream of
 * the player's list plays in place of the current one. The constructor fixes the kind.
 */
public final class GoProClickListener implements View.OnClickListener {

    /**
     * Set only by the constructors: 0 for an episode handler, 1 for the series details screen, 2
     * for a chosen title row, 3 for a player stream row, and 4 for an interstitial media row.
     */
    public final int kind;
    /**
     * Typed as Object. The casts in onClick match only the types the constructor for the same kind
     * stored.
     */
    public final Object owner;
    public final Object item;

    public GoProClickListener(EpisodeDialogs.EpisodeHandler handler, Dialog dialog) {
        this.kind = 0;
        this.owner = handler;
        this.item = dialog;
    }

    public GoProClickListener(SerieDetailsActivity activity, Dialog dialog) {
        this.kind = 1;
        this.owner = activity;
        this.item = dialog;
    }

    public GoProClickListener(ChosenMediaAdapter.ChosenViewHolder holder, Media media) {
        this.kind = 2;
        this.owner = holder;
        this.item = media;
    }

    public GoProClickListener(MediaListAdapter2.ItemViewHolder holder, MediaResponse response) {
        this.kind = 3;
        this.owner = holder;
        this.item = response;
    }

    public GoProClickListener(InterstitialMediaAdapter.MediaViewHolder holder, Dialog dialog) {
        this.kind = 4;
        this.owner = holder;
        this.item = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                EpisodeDialogs.EpisodeHandler handler = (EpisodeDialogs.EpisodeHandler) owner;
                // The handler has no context of its own, so the one of the adapter that owns it is
                // used.
                openSettings(handler.owner.context, (Dialog) item);
                return;
            }
            case 1: {
                openSettings((SerieDetailsActivity) owner, (Dialog) item);
                return;
            }
            case 4: {
                InterstitialMediaAdapter.MediaViewHolder holder = (InterstitialMediaAdapter.MediaViewHolder) owner;
                openSettings(holder.adapter.context, (Dialog) item);
                return;
            }
            case 2: {
                ChosenMediaAdapter.ChosenViewHolder holder = (ChosenMediaAdapter.ChosenViewHolder) owner;
                MediaPagedAdapter.openDetails(holder.itemView.getContext(), (Media) item);
                return;
            }
            // Only the five constructors set kind, and 0, 1, 2 and 4 are handled above, so kind 3
            // is the only value that reaches here.
            default: {
                // Kind 3.
                MediaListAdapter2.ItemViewHolder holder = (MediaListAdapter2.ItemViewHolder) owner;
                MediaResponse response = (MediaResponse) item;
                // The row's context must be the player activity itself, or this cast throws.
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) holder.itemView.getContext();
                // Every field except the server, the link and the row position is copied from this
                // model.
                MediaSourceBuilder current = player.mediaModel;
                // The current title with this stream's server and link, from the same position.
                MediaSourceBuilder model = MediaSourceBuilder.build(current.id, current.subtitleName,
                        response.getServer(), current.type, current.title, response.getLink(),
                        current.poster, current.subtitlePath, current.episodeNumber, current.seasonId,
                        current.episodeId, current.serieId, current.episodeName, current.seasonNumber,
                        current.episodePosition, current.episodeTmdb, current.premium, holder.getAdapterPosition(),
                        current.subtitleType, current.backdrop, current.posterPath, current.hasRecap,
                        current.skipRecapStart, current.genre, current.mediaName, current.rating);
                // The new model is given to the player first, and only then is the stream marked
                // as changed.
                player.changeMedia(model);
                player.setStreamChanged(true);
            }
        }
    }

    // Settings is started before the dialog closes, while its context is still in use.
    private static void openSettings(Context context, Dialog dialog) {
        context.startActivity(new Intent(context, SettingsActivity.class));
        dialog.dismiss();
    }
}
