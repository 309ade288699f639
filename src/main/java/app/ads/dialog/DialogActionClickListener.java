/*
 * Handles a click on one action in an episode dialog, chosen by kind. It loads the episode, plays
 * its first video in the app, or opens the video at the given position in an external, alternate
 * or web player. Loading dismisses the dialog; every play choice only hides it.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.view.View;

import app.episodes.EpisodeItem;
import app.ui.AnimeUtils;

public final class DialogActionClickListener implements View.OnClickListener {

    /**
     * 0 loads, 1 plays in the app, 2 uses the external player, 3 the alternate player, and any
     * other value the web player.
     */
    public final int kind;

    public final StreamListHost.ItemHolder presenter;
    public final EpisodeItem item;
    /**
     * Kinds 0 and 1 pass this to loadEpisode and playEpisode, but the other kinds use it as an
     * index into the item's video list, so it must be in range there.
     */
    public final int position;
    public final Dialog dialog;

    public DialogActionClickListener(StreamListHost.ItemHolder presenter, EpisodeItem item, int position,
            Dialog dialog, int kind) {
        this.kind = kind;

        this.presenter = presenter;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                presenter.loadEpisode(item, position);
                // dismiss removes the dialog, while the play branches call hide, which keeps the
                // Dialog object so it can be shown again.
                dialog.dismiss();
                break;
            case 1:
                // Kind 1 always takes the first video, whatever the position, so the video list
                // must not be empty.
                presenter.playEpisode(item, position, item.getVideos().get(0).getLink(),
                        item.getVideos().get(0));
                dialog.hide();
                break;
            case 2:
                AnimeUtils.playInExternalPlayer(presenter.outer.context, item.getVideos().get(position).getLink(), item,
                        presenter.outer.settingsManager);
                dialog.hide();
                break;
            case 3:
                AnimeUtils.playInAlternatePlayer(presenter.outer.context, item.getVideos().get(position).getLink(), item,
                        presenter.outer.settingsManager);
                dialog.hide();
                break;
            default:
                AnimeUtils.playInWebPlayer(presenter.outer.context, item.getVideos().get(position).getLink(), item,
                        presenter.outer.settingsManager);
                dialog.hide();
        }
    }
}
