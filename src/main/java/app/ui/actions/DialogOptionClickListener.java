package app.ui.actions;

import android.app.Dialog;
import android.view.View;

import responses.MediaResponse;
import app.ui.actions.MediaDetailsController.MediaDetailsCallbacks;
import app.ui.AnimeUtils;

import com.najlepsieonlinefilmy.data.local.entity.Media;

/**
 * Click listener used by the media holder to open a media stream
 * from one of the dialog options.
 */
public final class DialogOptionClickListener implements View.OnClickListener {

    /**
     * Picks the player: 0 local, 1 VLC, 2 external, anything else plays through the holder.
     */
    public final int option;
    public final Dialog dialog;
    public final Media media;
    public final MediaDetailsCallbacks holder;
    public final int position;

    /**
     * Instantiates a new Dialog option click listener.
     *
     * @param activity the holder
     * @param media    the media
     * @param position the position
     * @param dialog   the dialog
     * @param option   the chosen option
     */
    public DialogOptionClickListener(MediaDetailsCallbacks activity, Media media, int position,
                                     Dialog dialog, int option) {
        this.option = option;
        this.holder = activity;
        this.media = media;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // position indexes media.getVideos() and must be in range, and every element there is cast
        // to MediaStream.
        switch (option) {
            case 0:
                AnimeUtils.startLocalPlayer(holder.controller.context,
                        ((MediaResponse) media.getVideos().get(position)).getLink(), media,
                        (MediaResponse) media.getVideos().get(position)
                );
                // The dialog is hidden, not dismissed, after each choice.
                dialog.hide();
                break;
            case 1:
                AnimeUtils.startVlcPlayer(holder.controller.context,
                        ((MediaResponse) media.getVideos().get(position)).getLink(), media,
                        holder.controller.settings
                );
                dialog.hide();
                break;
            case 2:
                AnimeUtils.startExternalPlayer(holder.controller.context,
                        ((MediaResponse) media.getVideos().get(position)).getLink(), media, holder.controller.settings
                );
                dialog.hide();

                break;
            default:
                // Plays the chosen stream in the app's player.
                holder.playEpisode(media, position, ((MediaResponse) media.getVideos().get(position)).getLink());
                dialog.hide();
                break;
        }
    }
}
