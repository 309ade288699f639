/*
 * Reads the URL of the chosen quality from options at which. It passes that URL, the episode, and
 * the host's context and settings to one of three AnimeUtils player launchers, picked by kind, and
 * then hides the sheet. The host adapter is reached through the binder's holder (this$1) and its
 * outer field.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.episodes.EpisodeItem;
import app.ui.AnimeUtils;
import quality.QualityOption;

// Player button of the player sheet opened from a resolved episode link: kind 0 plays the chosen
// quality in VLC, 1 in MX Player and any other value in Web Video Caster.
public final class StreamListClickListener implements View.OnClickListener {

    public final int kind;
    public final StreamListHost.ItemHolder.Binder binder;
    public final ArrayList<QualityOption> options;
    public final int which;
    public final EpisodeItem episode;
    public final Dialog dialog;

    public StreamListClickListener(StreamListHost.ItemHolder.Binder binder, ArrayList<QualityOption> options, int which,
                                   EpisodeItem episode, Dialog dialog, int kind) {
        this.kind = kind;
        this.binder = binder;
        this.options = options;
        this.which = which;
        this.episode = episode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // binder.this$1 is the row holder that started the resolve, and outer is its adapter.
        StreamListHost host = binder.this$1.outer;
        String url = options.get(which).url;
        switch (kind) {
            case 0:
                AnimeUtils.playInExternalPlayer(host.context, url, episode, host.settingsManager);
                break;
            case 1:
                AnimeUtils.playInAlternatePlayer(host.context, url, episode, host.settingsManager);
                break;
            default:
                AnimeUtils.playInWebPlayer(host.context, url, episode, host.settingsManager);
                break;
        }
        dialog.hide();
    }
}
