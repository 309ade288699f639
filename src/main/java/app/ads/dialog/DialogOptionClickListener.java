/*
 * Opens an episode's first video in an external player, an alternate player or a web player,
 * picked by kind 0, 1 or any other value, and then hides the dialog the click came from. It takes
 * no position, so the item's video list must hold at least one entry.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.view.View;

import app.episodes.EpisodeItem;
import app.ui.AnimeUtils;

public final class DialogOptionClickListener implements View.OnClickListener {

    public final int kind;

    public final StreamListHost.ItemHolder presenter;
    public final EpisodeItem item;
    public final Dialog dialog;

    public DialogOptionClickListener(StreamListHost.ItemHolder presenter, EpisodeItem item,
            Dialog dialog, int kind) {
        this.kind = kind;

        this.presenter = presenter;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AnimeUtils.playInExternalPlayer(presenter.outer.context, item.getVideos().get(0).getLink(), item,
                        presenter.outer.settingsManager);
                dialog.hide();
                break;
            case 1:
                AnimeUtils.playInAlternatePlayer(presenter.outer.context, item.getVideos().get(0).getLink(), item,
                        presenter.outer.settingsManager);
                dialog.hide();
                break;
            default:
                AnimeUtils.playInWebPlayer(presenter.outer.context, item.getVideos().get(0).getLink(), item,
                        presenter.outer.settingsManager);
                dialog.hide();
        }
    }
}
