/*
 * Handles the qualities extracted for one video entry of a Media, either letting the user choose
 * or playing the single link. When multiLink is true, a cancellable dialog lists each option's
 * label, and StreamOptionClickListener receives the pick along with media, sourceIndex and the
 * list. A null list shows a short toast instead of the dialog. Otherwise the first option's URL,
 * plus the server and quality of the entry at sourceIndex, go into a new media model that the
 * player stores and plays.
 */
package app.player.support;

import android.widget.Toast;


import app.ads.dialog.StreamOptionClickListener;
import extractor.LinkExtractor;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import quality.QualityOption;
import stream.MediaSourceBuilder;
import responses.MediaResponse;
import player.controller.PlayerController;

import java.util.ArrayList;

public class QualityPickerCallback implements LinkExtractor.QualityChoiceListener {

    public final EasyPlexMainPlayer player;
    public final Media media;
    /**
     * Index into media.getVideos(). The element there must be a MediaResponse for the single-link
     * casts to succeed.
     */
    public final int sourceIndex;

    public QualityPickerCallback(EasyPlexMainPlayer player, Media media, int sourceIndex) {
        this.player = player;
        this.media = media;
        this.sourceIndex = sourceIndex;
    }

    @Override
    public void onQualitiesReady(ArrayList<QualityOption> qualityOptions, boolean multiLink) {
        if (multiLink) {
            if (qualityOptions != null) {
                // Dialog rows keep the list order, so row q stands for qualityOptions.get(q);
                // picking the third row means index 2.
                CharSequence[] names = new CharSequence[qualityOptions.size()];
                for (int q = 0; q < qualityOptions.size(); q++) {
                    names[q] = qualityOptions.get(q).label;
                }

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(player, R.style.MyAlertDialogTheme);
                builder.setTitle(player.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(names, new StreamOptionClickListener(this, media, sourceIndex, qualityOptions));
                builder.show();
            } else {
                Toast.makeText(player, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            
            // This path needs a non-null, non-empty list, because get(0) is read without a check.
            // The model is stored on player.mediaModel before playMedia receives it.
            player.mediaModel =  MediaSourceBuilder.build(
                    String.valueOf(media.getId()),
                    String.valueOf(media.getId()),
                    ((MediaResponse) media.getVideos().get(sourceIndex)).getServer(),
                    "0",
                    media.getTitle(),
                    qualityOptions.get(0).url,
                    media.getPosterPath(),
                    null,null,null,null,null,
                    null,null,null,null,null,
                    ((MediaResponse) media.getVideos().get(sourceIndex)).getQuality(),null,
                    
                    media.getExternalId(),media.getGenre()
                    ,((PlayerController)player.getPlayerController()).trackCount.b
                    ,((PlayerController)player.getPlayerController()).skipSeconds.b,player.subtitleFlag
                    ,null
                    ,media.getVoteAverage()
            );

            player.playMedia(player.mediaModel);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(player,"Error", Toast.LENGTH_SHORT).show();

    }
}
